package base

import androidx.appcompat.app.ActionBar
import androidx.navigation.fragment.findNavController
import app.moremenu.MoreMenuConfiguration
import app.moremenu.MoreMenuFragment
import app.moremenu.MoreMenuItemClickListener
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseToolbarFragment
import org.koin.android.ext.android.get

/**
 * The base of the content screens that are not bound through data binding: a toolbar fragment
 * whose screens show their title in the activity's action bar, or hide it.
 */
abstract class BaseFragment : BaseToolbarFragment() {

    fun getSupportActionBar(): ActionBar? = getActionBar()

    fun setToolbarTitle(title: String?) {
        setupToolbar(title)
    }

    /** Hides the action bar's up arrow, keeping its title. */
    fun hideActionBarUp() {
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(false)
    }

    /** The more-menu of a content, with the app's menu factory and this screen's navigation. */
    fun createMoreMenu(contentDto: ContentDto): MoreMenuConfiguration =
        MoreMenuConfiguration(contentDto, get(), findNavController(), context, parentFragmentManager, null, false, false)

    /** Opens the more-menu sheet over this screen. */
    fun showMoreMenu(configuration: MoreMenuConfiguration) {
        MoreMenuFragment(configuration).show(parentFragmentManager, MoreMenuFragment::class.java.simpleName)
    }

    /** A row's more-menu button opens the menu of that row's content. */
    fun moreMenuListener(): MoreMenuItemClickListener = object : MoreMenuItemClickListener {
        override fun onMoreMenuItemClick(contentDto: ContentDto) {
            showMoreMenu(createMoreMenu(contentDto))
        }
    }
}
