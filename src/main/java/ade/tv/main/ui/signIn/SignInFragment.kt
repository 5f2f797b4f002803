/*
 * Shows the sign-in activation steps and reacts to view model events. One event leaves the screen
 * after sign-in, and another shows a toast that the activation code was refreshed. Auth data is
 * reloaded on every resume, and cancelAll is called on every pause.
 */
package ade.tv.main.ui.signIn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.BaseFragment
import com.sydarix.tvaplus.R
import com.sydarix.tvaplus.R.id as ViewIds
import app.binding2.ActivationStepsBinding
import app.navigation.PrimaryDestination
import app.navigation.SecondaryDestination
import androidx.navigation.NavArgsLazy
import app.ui.util.setStartDestination
import app.signin.CharacterAdapter
import app.signin.SignInFragmentArgs
import app.signin.SignInVm
import viewmodel.ViewEvent as Event
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInFragment : BaseFragment<ActivationStepsBinding, SignInVm>() {

    /**
     * Read lazily, so a fragment started without arguments fails with IllegalStateException only
     * when navArgs is first read in navigateAfterSignIn.
     */
    private val navArgs: SignInFragmentArgs by NavArgsLazy(SignInFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // The view model is created through the DI scope of this fragment, stored in the owner's view model store
    override val viewModel: SignInVm by viewModel()

    override fun getLayoutRes() = R.layout.fragment_sign_in

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        requireBinding().stepList.adapter = CharacterAdapter()
        return view
    }

    override fun onPause() {
        // Called before super.onPause, pairing with the reloadAuthData call made in onResume.
        viewModel.cancelAll()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.reloadAuthData()
        // Nothing else on this screen takes the focus: the button that asks for a new code gets it.
        requireBinding().actionButton.requestFocus()
    }

    private fun showActivationCodeRefreshed() {
        this.showToastResId(R.string.activation_code_refreshed)
    }

    override fun onViewStateChanged(state: Event?) {
        when (state) {
            // These two events are handled here first; every event, handled or not, is then passed
            // on to the base class.
            SecondaryDestination -> navigateAfterSignIn()
            PrimaryDestination -> showActivationCodeRefreshed()
        }
        super.onViewStateChanged(state)
    }

    private fun navigateAfterSignIn() {
        // If true, the main fragment becomes the start destination. Otherwise the previous back
        // stack entry gets should_navigate_up set to true before navigating up, so the screen
        // below can read the flag from its SavedStateHandle. Without a previous entry the flag is
        // skipped, but navigateUp still runs.
        if (navArgs.shouldNavigateToHome) {
            setStartDestination(ViewIds.mainFragment)
        } else {
            val controller = navController
            controller.previousBackStackEntry?.savedStateHandle
                ?.set("should_navigate_up", true)

            controller.navigateUp()
        }
    }
}
