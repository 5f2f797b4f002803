package ade.tv.main.ui.dialog.upgradeAccount

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.tvaplus.R
import app.binding2.DetailBinding
import app.exclusivecontent.BaseExclusiveContentDialog
import app.exclusivecontent.ExclusiveContentDialogVm
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Variant whose layout has an unlock button; the cancel button is handed to the base class as the
 * action view.
 */
class ExclusiveContentWithActionDialog : BaseExclusiveContentDialog<DetailBinding, ExclusiveContentDialogVm>() {
    companion object {
        fun newInstance(permissionDetails: PermissionDetailsDto?): ExclusiveContentWithActionDialog {
            return ExclusiveContentWithActionDialog().apply {
                this.permissionDetails = permissionDetails
            }
        }
    }

    override val viewModel: ExclusiveContentDialogVm by viewModel()
    override fun getLayoutRes() = R.layout.dialog_exclusive_content_with_action

    override fun getActionView(): TextView = getBinding().cancelButton

    /**
     * A new listener is added on every resume, so focus returns to the unlock button each time the
     * dialog comes back; the one-shot removal keeps listeners from piling up.
     */
    override fun onResume() {
        super.onResume()
        // NOTE: once the layout is done, the unlock button can take the focus
        getBinding().unlockButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // NOTE: the listener is one shot: so I remove it at first
                getBinding().unlockButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // NOTE: if the view is visible I request the focus
                if (getBinding().unlockButton.visibility == View.VISIBLE) {
                    getBinding().unlockButton.requestFocus()
                }
            }
        })
    }
}
