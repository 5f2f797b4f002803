/*
 * Adds carousel callbacks and navigation to BaseFragment for screens backed by an AuthViewModel.
 * Steps dispatched from a carousel pass through canHandleStep, which subclasses can override to
 * veto them, and then go to StepNavigator with this fragment's NavController. Key events are left
 * unhandled and focus changes are ignored. It also opens the upgrade dialog for a piece of content
 * and routes to welcome-back or sign-in by login state.
 */
package app.ui

import ade.tv.main.ui.dialog.upgradeAccount.ExclusiveContentDialogs
import android.view.KeyEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CarouselContract
import app.cardstate.CardItemUiState
import app.content.StepData
import app.content.StepNavigator
import app.core.MainNavDirections
import com.sydarix.qub.common.media.dto.library.ContentDto
import viewmodel2.AuthViewModel
import androidx.annotation.Keep as n_2

@n_2
abstract class ContentFragment<B : ViewDataBinding, VM : AuthViewModel> : BaseFragment<B, VM>(), CarouselContract {

    /**
     * Carousel observers follow the view's lifecycle, so they stop when the view is destroyed,
     * even while the fragment lives on.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun onKeyEvent(
        recycler: RecyclerView?,
        view: View,
        keyCode: Int,
        keyEvent: KeyEvent,
        itemPosition: Int,
        rowPosition: Int
    ): Boolean {
        // Returning false lets the key event fall through to default handling.
        return false
    }

    override fun onItemFocused(
        view: View,
        hasFocus: Boolean,
        itemPosition: Int,
        rowPosition: Int,
        item: CardItemUiState
    ) {
        // Focus changes need no handling by default.
    }

    /**
     * Session validity is read at call time and passed to the dialog with the content.
     */
    fun showUpgradeDialog(contentDto: ContentDto) {
        ExclusiveContentDialogs.show(
            context,
            requireFragmentManager(),
            viewModel.hasValidSession(),
            contentDto
        )
    }

    private fun navigateToStep(stepData: StepData) {
        if (canHandleStep(stepData)) {
            StepNavigator.navigate(stepData, activity, null, findNavController())
        }
    }

    /**
     * By default every step is accepted. An override returning false drops the step silently, with
     * no navigation.
     */
    open fun canHandleStep(stepData: StepData): Boolean = true

    override fun dispatchStep(itemPosition: Int, adapterPosition: Int, stepData: StepData) {
        navigateToStep(stepData)
    }

    fun refreshAccountState() {
        // Logged-in users go to authWelcomeBack and everyone else to signIn, both with a false
        // argument.
        val dir = if (viewModel.isLoggedIn()) {
            MainNavDirections.authWelcomeBack(false)
        } else {
            MainNavDirections.signIn(false)
        }
        navController.navigate(dir)
    }

    /**
     * The layout configuration is the view model itself.
     */
    override fun getLayoutConfig(): VM {
        return viewModel
    }
}
