package util

import androidx.fragment.app.DialogFragment

/**
 * Closes the dialog; state loss is allowed, since a button may be pressed as the host is saving.
 */
fun DialogFragment.dismissDialog() = dismissAllowingStateLoss()
