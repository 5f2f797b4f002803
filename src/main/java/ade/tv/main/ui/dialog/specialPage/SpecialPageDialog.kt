/*
 * Shows the slugs from SpecialPageViewModel as a list. Picking one closes the dialog and hands the
 * slug to an optional SlugSelectionListener set by the caller. The adapter is built in
 * onCreateView, and the slugs are read once at that point, not observed. The button gets its
 * SwitchClickListener in onViewCreated, after the binding exists. The static onCloseClicked simply
 * dismisses the dialog.
 */
package ade.tv.main.ui.dialog.specialPage

import clicklisteners.SwitchClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.specialpage.SpecialPageViewModel
import com.sydarix.tvaplus.R
import app.binding2.ButtonListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.BaseDialogFragment

class SpecialPageDialog : BaseDialogFragment<ButtonListBinding, SpecialPageViewModel>() {

    override val viewModel: SpecialPageViewModel by viewModel()

    interface SlugSelectionListener {
        fun onSlugSelected(slug: String)
    }

    companion object {
        @JvmStatic
        fun onCloseClicked(dialog: SpecialPageDialog, view: View) = with(dialog) {
            dismiss()
        }
    }
    /**
     * Nullable. If no caller sets it, picking a slug only closes the dialog.
     */
    var listener: SlugSelectionListener? = null

    override fun getLayoutRes(): Int =
        R.layout.dialog_special_page

    /**
     * Each call makes a new object that captures this dialog, so selections reach dismiss and the
     * current listener.
     */
    private fun createAdapterListener(): SpecialPageAdapter.SpecialPageAdapterListener = object : SpecialPageAdapter.SpecialPageAdapterListener {

        override fun onSlugSelected(slug: String) {
            // Dismissed first, then the listener is notified. The field still holds its reference,
            // so the call still goes out.
            dismiss()
            listener?.onSlugSelected(slug)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            getBinding().mList.apply {
                // getSlugs is called once per view creation, so later changes reach the list only
                // when the view is rebuilt.
                adapter = SpecialPageAdapter(
                       items = viewModel.getSlugs(),
                    specialPageDialogAdapterListener = createAdapterListener()
                )
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().mButton.setOnClickListener(SwitchClickListener(this, 0))
    }
}
