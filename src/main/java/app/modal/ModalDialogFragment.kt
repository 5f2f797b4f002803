/*
 * A two-button modal dialog whose title, subtitle, button labels, click handler and focus choice
 * are stored in fields by showWithText before the fragment is shown. onCreateView reads those
 * fields when the layout is inflated. So they must be set first, and showWithResources only
 * resolves string ids before delegating. A click on either button calls the ActionHandler and then
 * dismisses. onDismiss drops the handler reference. While the dialog is not cancelable, the key
 * listener installed in onCreateDialog swallows back presses.
 */
package app.modal

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import annotations.Keep2
import app.binding2.InfoBaseBinding
import app.ui.BaseDialogFragment
import app.ui.input.isBackDown
import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewext.setTextOrHide

@Keep2
class ModalDialogFragment : BaseDialogFragment<InfoBaseBinding, ModalDialogViewModel>() {
    override val viewModel: ModalDialogViewModel by viewModel()

    private var title: String? = null
    private var subtitle: String? = null
    private var actionLeftText: String? = null
    private var actionRightText: String? = null
    private var actionHandler: ActionHandler? = null
    /**
     * When true, the button showing actionRightText takes focus once the view is built.
     */
    private var requestFocusOnRight = false

    override fun getLayoutRes() = R.layout.fragment_dialog_modal

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Copies the fragment's cancelable flag, which showWithText sets, onto the new dialog.
        dialog.setCancelable(isCancelable)
        dialog.setOnKeyListener(backKeyListener)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val binding = getBinding()
        binding.fourthText.setTextOrHide(title)
        binding.thirdText.setTextOrHide(subtitle)
        binding.firstText.text = actionLeftText
        binding.secondText.text = actionRightText

        // Checks the text after it is assigned, so a null or empty label leaves that button GONE.
        if (binding.firstText.text.isNullOrEmpty()) {
            binding.firstText.visibility = View.GONE
        }
        if (binding.secondText.text.isNullOrEmpty()) {
            binding.secondText.visibility = View.GONE
        }
        // The button labelled with actionLeftText calls onRightAction, and the one labelled with
        // actionRightText calls onLeftAction. The presets depend on this wiring.
        binding.firstText.setOnClickListener {
            actionHandler?.onRightAction()
            dismiss()
        }
        binding.secondText.setOnClickListener {
            actionHandler?.onLeftAction()
            dismiss()
        }
        if (requestFocusOnRight) {
            binding.secondText.requestFocus()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Releases the caller's handler so the dismissed fragment no longer holds a reference to
        // it.
        actionHandler = null
        super.onDismiss(dialog)
    }

    // Consumes back presses while the dialog is not cancelable.
    private val backKeyListener =
        DialogInterface.OnKeyListener { _, keyCode, event ->
            when {
                // Returning true stops back-down events here. Returning false leaves them to the
                // dialog's normal handling, which cancels it when cancelable.
                event.isBackDown() && !isCancelable() -> {
                    true
                }

                else -> false
            }
        }

    /**
     * Resolves each string id with context.getString, keeps a null id as null, and passes
     * everything through to showWithText in the same order.
     */
    fun showWithResources(
        context: Context,
        fragmentManager: FragmentManager,
        @StringRes title: Int,
        @StringRes subtitle: Int? = null,
        @StringRes actionRight: Int? = null,
        @StringRes actionLeft: Int? = null,
        actionHandler: ActionHandler,
        isCancelable: Boolean = true,
        actionRightRequestFocus: Boolean = false
    ) = showWithText(
        fragmentManager,
        context.getString(title),
        subtitle?.let { context.getString(it) },
        actionRight?.let { context.getString(it) },
        actionLeft?.let { context.getString(it) },
        actionHandler,
        isCancelable,
        actionRightRequestFocus
    )

    fun showWithText(
        fragmentManager: FragmentManager,
        title: String,
        subtitle: String? = null,
        actionRightText: String?,
        actionLeftText: String?,
        actionHandler: ActionHandler,
        cancelable: Boolean = true,
        requestFocusOnRight: Boolean = false
    ) {
        // These assignments must happen before show, because onCreateView reads the fields.
        this.title = title
        this.subtitle = subtitle
        this.actionHandler = actionHandler
        this.actionRightText = actionRightText
        this.actionLeftText = actionLeftText
        this.setCancelable(cancelable)
        this.requestFocusOnRight = requestFocusOnRight
        // Removes this instance in its own transaction before show adds it again under the class's
        // canonical name. This lets an instance that is already added be shown again with new
        // text.
        fragmentManager.beginTransaction().apply {
            remove(this@ModalDialogFragment)
            commit()
        }
        super.show(fragmentManager, ModalDialogFragment::class.java.canonicalName)
    }

    interface ActionHandler {
        fun onLeftAction()
        fun onRightAction()
    }
}
