package dialog

import androidx.fragment.app.DialogFragment

/**
 * Closes the app's dialog fragments: once their manager has saved its state a plain dismiss would
 * throw, so the dismiss then allows state loss.
 */
object DialogFragmentDismisser {
    fun dismiss(fragment: DialogFragment) {
        if (fragment.isStateSaved) fragment.dismissAllowingStateLoss() else fragment.dismiss()
    }

    /** A dialog that is not shown, or no longer is, is left alone. */
    fun dismissSafely(fragment: DialogFragment) {
        if (fragment.isAdded) dismiss(fragment)
    }
}
