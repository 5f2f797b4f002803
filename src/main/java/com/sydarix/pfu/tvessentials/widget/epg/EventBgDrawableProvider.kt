/*
 * Supplies the event background drawable as a function, used as the lazy initializer; throws if
 * the resource lookup returns null.
 */
package com.sydarix.pfu.tvessentials.widget.epg

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sydarix.tvaplus.R

class EventBgDrawableProvider(private val context: Context) : () -> Drawable {

    override fun invoke(): Drawable = ContextCompat.getDrawable(context, R.drawable.epg_bg_event_item)!!
}
