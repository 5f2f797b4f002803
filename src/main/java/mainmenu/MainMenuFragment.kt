package mainmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.AbstractMainMenuBinding
import app.ui.ContentFragment
import com.sydarix.pfu.tvessentials.widget.menu.MainMenuView
import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ViewEvent as ViewState

/**
 * Hosts the main menu. Each selected item gets its own child fragment in R.id.container, tagged
 * "child_at_<itemId>", which replaces the last item's and is created at most once while shown.
 */
abstract class MainMenuFragment : ContentFragment<AbstractMainMenuBinding, MainViewModel>(),
    MainMenuView.EventListener2 {


    private var pendingItemId: Int? = null

    abstract val defaultItemId: Int

    override fun getLayoutRes() = R.layout.fragment_main

    abstract fun createFragmentForItem(itemId: Int): Fragment

    override val viewModel: MainViewModel by viewModel()

    private fun selectSearchMenuItem() {
        requireBinding().mainMenu.setSelectedItem(R.id.menuItemSearch)
        onItemSelected(R.id.menuItemSearch)
    }

    override fun onAnimationStateChanged(newState: MainMenuView.AnimationState) {
        // The background shows only while the menu is expanded; every other animation state hides
        // it.
        binding?.menuBackground?.visibility =
            if (newState == MainMenuView.AnimationState.EXPAND) View.VISIBLE else View.GONE
    }

    private fun onLayoutReady() {}

    override fun onViewStateChanged(viewState: ViewState?) {
        // NoAction selects the search item instead of passing the state to the base handler.
        if (viewState == MainViewModel.NoAction) {
            selectSearchMenuItem()
        } else {
            super.onViewStateChanged(viewState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val ret = super.onCreateView(inflater, container, savedInstanceState)
        // Set before the click below, so any selection callback that the click triggers reaches
        // this fragment.
        requireBinding().mainMenu.setEventListener(this)
        // Clicks the last added item, or defaultItemId if no item has been added yet.
        requireBinding().mainMenu.findViewById<View>(pendingItemId ?: defaultItemId)?.performClick()
        onLayoutReady()
        return ret
    }

    override fun isScreenReady(): Boolean {
        if (isResumed && requireBinding().mainMenu.visibility == View.VISIBLE && !requireBinding().mainMenu.hasFocus()) {
            // Move focus to the visible menu when it does not hold it yet, and report the call as handled.
            requireBinding().mainMenu.requestFocus()
            return true
        }
        return super.isScreenReady()
    }

    override fun onItemSelected(itemId: Int) {
        val key = "child_at_${itemId}"
        // If a fragment with this tag already exists, nothing is added and pendingItemId stays the
        // same. Reselecting an item never stacks duplicates. replace() removes the last item's
        // child from the container.
        if (childFragmentManager.findFragmentByTag(key) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, createFragmentForItem(itemId), key)
                .commit()
            // Remember the shown item so it is clicked again when the view is recreated.
            pendingItemId = itemId
        }
    }
}
