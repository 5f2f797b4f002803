/*
 * Settings screen shared by concrete subclasses. It inflates the settings layout through
 * BaseFragment, sends button clicks to navigation or to a logout prompt, and turns focus changes
 * into SettingsContent for the view model. The view model then publishes a title and an optional
 * URL. Logout goes through a modal prompt. Its left action ends the session and then calls the
 * onSettingsReady hook.
 */
package settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.binding2.SettingsBaseBinding
import app.modal.ModalDialogFragment
import app.modal.showLogOutPrompt
import app.ui.BaseFragment
import com.sydarix.tvaplus.R
import mainmenu.NavRoutes
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
abstract class SettingsFragment : BaseFragment<SettingsBaseBinding, SettingsViewModel>(), ModalDialogFragment.ActionHandler {
    override val viewModel: SettingsViewModel by viewModel()
    /**
     * Created once on first use, so later logout prompts reuse the same dialog instance.
     */
    private val settingsHelper: ModalDialogFragment by lazy { ModalDialogFragment() }

    /**
     * One listener is shared by every settings button, and the focused view's id decides which
     * content is shown.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        onSettingsFocusChanged(view, hasFocus)
    }

    /**
     * Subclass hook that runs only after the logout prompt's left action has ended the session.
     */
    open fun onSettingsReady() {}

    //region ModalDialogFragment.ActionHandler
    override fun onLeftAction() {
        // The logout runs before the hook, so subclasses see the signed-out state.
        viewModel.onSettingsShown()
        onSettingsReady()
    }

    override fun onRightAction() {
        // ignore
    }
    //endregion

    private fun toggleSignInState() {
        // A logged-in user goes to the login route, and anyone else goes to the welcome route.
        // Both routes are built with false.
        if (viewModel.isLoggedIn()) {
            openSignIn()
        } else {
            openSignUp()
        }
    }

    private fun openSignUp() {
        navController.navigate(NavRoutes.welcomeRoute(false))
    }

    private fun openSignIn() {
        navController.navigate(NavRoutes.loginRoute(false))
    }

    private fun onSettingsFocusChanged(view: View, hasFocus: Boolean) {
        // Losing focus is ignored, so moving between buttons updates content only for the button
        // that gains focus.
        if (!hasFocus) {
            return
        }

        viewModel.showContent(when (view.id) {
            R.id.signUp -> SettingsContent.SignUp
            R.id.changeAccount -> SettingsContent.ChangeAccount
            R.id.removeAccount -> SettingsContent.RemoveAccount
            R.id.contactSupport -> SettingsContent.ContactSupport
            R.id.privacyPolicy -> SettingsContent.PrivacyPolicy
            R.id.termsOfUse -> SettingsContent.TermsOfUse
            else -> throw IllegalArgumentException("could not handle $view")
        })
    }

    override fun getLayoutRes(): Int = R.layout.fragment_settings

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class inflates the view and creates the binding first, so requireBinding is
        // valid inside this block.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            requireBinding().buttonSignIn.setOnClickListener {
                openSignIn()
            }

            requireBinding().buttonToggle.setOnClickListener {
                toggleSignInState()
            }

            requireBinding().buttonLogout.setOnClickListener {
                // This fragment is passed as the ActionHandler, so the prompt's buttons call back
                // into onLeftAction or onRightAction.
                settingsHelper.showLogOutPrompt(requireContext(), childFragmentManager, this@SettingsFragment)
            }

            // focus
            requireBinding().buttonSignIn.onFocusChangeListener = focusChangeListener
            requireBinding().buttonLogout.onFocusChangeListener = focusChangeListener
            requireBinding().buttonToggle.onFocusChangeListener = focusChangeListener
            requireBinding().buttonChangeAccount.onFocusChangeListener = focusChangeListener
            requireBinding().buttonContactSupport.onFocusChangeListener = focusChangeListener
            requireBinding().buttonPrivacyPolicy.onFocusChangeListener = focusChangeListener
            requireBinding().termsOfUse.onFocusChangeListener = focusChangeListener
        }
    }
}
