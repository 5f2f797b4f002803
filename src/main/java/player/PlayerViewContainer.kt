/*
 * The parent that player views are added to, with their layout params, and removed from.
 */
package player

import android.view.View
import android.view.ViewGroup

interface PlayerViewContainer {
    fun removeView(view: View)
    fun addView(view: View, layoutParams: ViewGroup.LayoutParams)
}
