package fragments

import androidx.fragment.app.DialogFragment

/** Closes a dialog fragment; after its state is saved, without failing on the lost state. */
object DialogFragmentDismisser {
    fun dismiss(dialogFragment: DialogFragment) {
        if (dialogFragment.isStateSaved) dialogFragment.dismissAllowingStateLoss() else dialogFragment.dismiss()
    }
}
