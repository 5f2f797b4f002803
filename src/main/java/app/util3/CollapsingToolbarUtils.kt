/*
 * Sets the layout's height to the sum of its children's heights, which are zero before layout.
 */
package app.util3

import com.google.android.material.appbar.CollapsingToolbarLayout

fun CollapsingToolbarLayout.fitToChildrenHeight() {
    var height = 0
    for (i in 0 until childCount) {
        height += getChildAt(i).height
    }
    layoutParams.height = height
}
