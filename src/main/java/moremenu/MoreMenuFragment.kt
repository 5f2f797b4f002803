package moremenu

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.moremenu.MoreMenuItemClickListener
import base.BaseFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * The base of the screens whose rows open a content's more-menu (the radio block's segments, the
 * full-screen player), under a collapsing toolbar that stays tall enough to show the list below it.
 */
abstract class MoreMenuFragment : BaseFragment() {

    /** A row's more-menu button opens the menu of that row's content. */
    fun moreMenuListener(): MoreMenuItemClickListener = object : MoreMenuItemClickListener {
        override fun onMoreMenuItemClick(contentDto: ContentDto) {
            showMoreMenu(createMoreMenu(contentDto))
        }
    }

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
