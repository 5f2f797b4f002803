package base

import androidx.appcompat.app.ActionBar
import com.sydarix.qub.toolbox.BaseToolbarFragment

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
}
