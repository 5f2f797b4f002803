/*
 * Shows a binding fragment as a dialog. onCreate picks a theme with no title bar, and
 * onCreateDialog clears the window background so only the bound layout is drawn.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.ui.base.BaseBindingFragment
import viewmodel2.KoinViewModel
import androidx.annotation.Keep as n_2

@n_2
abstract class BaseDialogFragment<B : ViewDataBinding, VM : KoinViewModel> : BaseBindingFragment<B, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window may be null, hence the safe call. The transparent drawable replaces the
        // theme's default window background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
