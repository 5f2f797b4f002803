/*
 * Sets the toolbar's minimum height to this layout's height minus distance, so 1920 and 400 give
 * 1520.
 */
package app.util3

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

fun CoordinatorLayout.setMinimumHeightBelowLayout(
    collapsingToolbarLayout: CollapsingToolbarLayout,
    distance: Int
) {
    collapsingToolbarLayout.minimumHeight = height - distance
}
