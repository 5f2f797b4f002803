package ws

import androidx.fragment.app.DialogFragment

/**
 * Dismisses the dialog when it is shown, even after its state was saved; a dialog that is not
 * added is left alone.
 */
fun DialogFragment.dismissSafely() {
    if (isAdded) {
        dismissAllowingStateLoss()
    }
}
