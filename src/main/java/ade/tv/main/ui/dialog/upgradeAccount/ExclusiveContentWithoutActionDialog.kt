/*
 * Variant of the exclusive-content dialog with no unlock action. newInstance sets
 * permissionDetails on a fresh instance before show is called. The overrides give the base class
 * its layout, its view model and the cancel button as the action view.
 */
package ade.tv.main.ui.dialog.upgradeAccount

import android.widget.TextView
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.tvaplus.R
import app.binding2.ContentItemBinding
import app.exclusivecontent.BaseExclusiveContentDialog
import app.exclusivecontent.ExclusiveContentDialogVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExclusiveContentWithoutActionDialog : BaseExclusiveContentDialog<ContentItemBinding, ExclusiveContentDialogVm>() {
    companion object {
        fun newInstance(permissionDetails: PermissionDetailsDto?): ExclusiveContentWithoutActionDialog {
            return ExclusiveContentWithoutActionDialog().apply {
                this.permissionDetails = permissionDetails
            }
        }
    }

    /**
     * The view model is resolved through Koin's viewModel delegate, scoped to this dialog.
     */
    override val viewModel: ExclusiveContentDialogVm by viewModel()
    override fun getLayoutRes() = R.layout.dialog_exclusive_content_without_action
    override fun getActionView(): TextView = getBinding().cancelButton
}
