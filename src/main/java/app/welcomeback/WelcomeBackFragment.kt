/*
 * Screen that offers the saved sessions, a new sign-in or guest mode, and then leaves in one of
 * two ways chosen by the shouldNavigateToHome argument. Views are wired in onCreateView once the
 * base class has produced the binding. Choosing a session stores it through the view model, and
 * choosing guest resets the auth state. Adding a session opens sign-in with the same argument, and
 * tapping the title calls onContinue, which subclasses may override.
 */
package app.welcomeback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import annotations.Keep2
import app.binding2.AuthButtonsBindingBase
import app.ui.BaseFragment
import app.ui.util.setStartDestination
import com.sydarix.qub.common.authentication.dto.UserSession
import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep2
abstract class WelcomeBackFragment : BaseFragment<AuthButtonsBindingBase, WelcomeBackViewModel>(), UserSessionAdapter.OnSessionSelectedListener {

    companion object {
        const val SPAN_COUNT = 8
    }

    override val viewModel: WelcomeBackViewModel by viewModel()
    private val args: WelcomeBackFragmentArgs by navArgs()

    override fun getLayoutRes(): Int = R.layout.fragment_welcome_back

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call runs first because the lines below use the binding it produces.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The session list is read once, when the view is created, and handed to the adapter at
        // construction.
        requireBinding().rvList.adapter = UserSessionAdapter(viewModel.getUserSessions(), this)
        requireBinding().addSessionButton.setOnClickListener { startNewSession() }
        requireBinding().continueGuestButton.setOnClickListener { navigateAsGuest() }
        requireBinding().titleView.setOnClickListener { onContinue() }
        // Result posted by the next destination asking this screen to close as well
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("should_navigate_up")
            ?.observe(viewLifecycleOwner) { shouldNavigateUp ->
                if (shouldNavigateUp) {
                    // Only a true value closes this screen; a false value leaves it open.
                    navController.navigateUp()
                }
            }
        return view
    }

    override fun onResume() {
        super.onResume()
        // The first saved session takes the focus, else "add an account".
        if (requireBinding().rvList.adapter?.itemCount == 0) requireBinding().addSessionButton.requestFocus() else requireBinding().rvList.requestFocus()
    }

    open fun onContinue() {
        //to be overriden
    }

    override fun onSessionSelected(userSession: UserSession) {
        analytics.logDebug("userSession=${userSession.uuid}")
        // The session is stored before navigating, so the next destination is reached with that
        // session logged in.
        viewModel.storeSession(userSession)
        navigateAfterLogin()
    }

    private fun navigateAsGuest() {
        analytics.logDebug("onGuestSessionSelected")
        // Auth state is reset before navigating, so guest mode does not carry a previous login
        // forward.
        viewModel.signOut()
        navigateAfterLogin()
    }

    private fun startNewSession() {
        analytics.logDebug("onNewSessionSelected")
        val direction = WelcomeBackFragmentDirections.actionToSignIn(args.shouldNavigateToHome)
        navController.navigate(direction)
    }

    private fun navigateAfterLogin() {
        // When true, the main fragment is passed to setStartDestination; when false, the screen
        // pops back to the destination that opened it.
        if (args.shouldNavigateToHome) {
            setStartDestination(R.id.mainFragment)
        } else {
            navController.navigateUp()
        }
    }
}
