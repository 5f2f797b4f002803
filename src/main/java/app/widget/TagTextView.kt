package app.widget

import android.content.Context
import android.widget.TextView
import androidx.annotation.StyleRes

/**
 * A genre tag: a TextView styled by the given style resource.
 */
class TagTextView(context: Context, @StyleRes style: Int) : TextView(context, null, 0, style)
