package app.ui

import androidx.fragment.app.DialogFragment

/**
 * Closes a dialog whose close can come from a callback after its screen has stopped (an ad that
 * ends or fails), so a saved state does not stop it.
 */
fun dismiss(dialog: DialogFragment) {
    dialog.dismissAllowingStateLoss()
}
