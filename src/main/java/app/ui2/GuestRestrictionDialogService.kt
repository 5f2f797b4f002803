package app.ui2

import androidx.fragment.app.FragmentManager
import dialog.MessageDialogFragment

/**
 * The guest-restriction dialog service the library commands and cast buttons are handed: shows
 * the restriction's icon and message in a message dialog the viewer closes.
 */
class GuestRestrictionDialogService : FragmentNavigator {
    override fun navigate(destinationId: Int, titleStringId: Int, fragmentManager: FragmentManager) {
        MessageDialogFragment.newInstance(
            messageRes = titleStringId,
            positiveButtonTextRes = android.R.string.ok,
            imageRes = destinationId,
        ).show(fragmentManager, "GuestRestrictionDialog")
    }
}
