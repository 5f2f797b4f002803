/*
 * Base for exclusive-content dialogs that cannot be cancelled and that route their view model's
 * events. A LandOnHomeSetting event closes the dialog and opens the welcome-back or sign-in
 * screen, and a CloseEvent only closes it. Each resume hands permissionDetails to the view model,
 * so it must be set before the dialog resumes.
 */
package app.exclusivecontent

import clicklisteners.SwitchClickListener
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import viewmodel.ViewEvent
import app.navigation.LandOnHomeSetting
import app.ui.BaseDialogFragment
import app.core.MainNavDirections
import ws.dismissSafely
import annotations.Keep2

@Keep2
abstract class BaseExclusiveContentDialog<BindingType : ViewDataBinding, Vm: ExclusiveContentDialogVm>: BaseDialogFragment<BindingType, Vm>() {

    abstract fun getActionView(): TextView
    /**
     * This is read on every resume. Null clears all lock texts in the view model and makes the QR
     * code fall back to the default help page.
     */
    var permissionDetails: PermissionDetailsDto? = null

    init {
        isCancelable = false
    }

    private fun navigateToUpgradeAccount() {
        dismissSafely()

        // Logged-in users go to the welcome-back flow, others to sign-in
        val directions = if (viewModel.isLoggedIn()) {
            MainNavDirections.authWelcomeBack(false)
        } else {
            MainNavDirections.signIn(false)
        }

        findNavController().navigate(directions)
    }

    override fun handleEvent(viewEvent: ViewEvent?) {
        when (viewEvent) {
            is LandOnHomeSetting -> navigateToUpgradeAccount()
            ExclusiveContentDialogVm.CloseEvent -> dismissSafely()
            else -> super.handleEvent(viewEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs again after each return to the foreground, so changes to permissionDetails
        // made while paused show up on the next resume.
        viewModel.updatePermissionDetails(permissionDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getActionView().setOnClickListener(SwitchClickListener(this, 1))
    }

    /**
     * Closes the dialog, then forwards a back press to the host activity; once the dialog is
     * detached, only the dismiss happens.
     */
    private fun handleBackClick(view: View) {
        dismissSafely()
        activity?.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun handleBackClick(dialog: BaseExclusiveContentDialog<*, *>, view: View) = dialog.handleBackClick(view)
    }
}
