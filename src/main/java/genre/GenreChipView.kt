package genre

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/**
 * One genre of a video, shown as a small label among the others in the details header.
 */
class GenreChipView(context: Context) : AppCompatTextView(context)
