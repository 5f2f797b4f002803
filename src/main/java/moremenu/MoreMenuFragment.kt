package moremenu

import androidx.coordinatorlayout.widget.CoordinatorLayout
import base.BaseFragment
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * The base of the screens whose rows open a content's more-menu (the radio block's segments, the
 * full-screen player), under a collapsing toolbar that stays tall enough to show the list below it.
 */
abstract class MoreMenuFragment : BaseFragment() {

    fun setupToolbar(toolbar: CollapsingToolbarLayout?) {
        collapsingToolbar = toolbar
    }

    fun setupCoordinator(coordinator: CoordinatorLayout?) {
        coordinatorLayout = coordinator
    }

    /** The height of the list below the header, which the collapsing toolbar leaves room for. */
    fun setHeaderHeight(height: Int) {
        scrollRange = height
    }

    fun topInset(): Int = scrollRange
}
