/*
 * Preset prompts built as extensions on ModalDialogFragment. Each one picks a title and button
 * strings and calls showWithResources on the receiver. The exit prompt supplies its own handler,
 * while the other presets take the caller's. Because the presets are extensions, requireActivity
 * inside a handler refers to the dialog fragment's host activity.
 */
package app.modal

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.sydarix.tvaplus.R

fun ModalDialogFragment.showExitPrompt(context: Context, fragmentManager: FragmentManager) {
    showWithResources(
        context = context,
        fragmentManager = fragmentManager,
        title = R.string.prompt_exit_title,
        actionLeft = R.string.no,
        actionRight = R.string.yes,
        actionHandler = object : ModalDialogFragment.ActionHandler {
            // Through the fragment's crossed wiring, this runs when the button labelled yes is
            // clicked, and it finishes the host activity.
            override fun onLeftAction() {
                requireActivity().finish()
            }

            // The button labelled no only dismisses the dialog.
            override fun onRightAction() {
            }

        }
    )
}
/**
 * Not cancelable, so back presses are swallowed. With no right text, the single visible cancel
 * button is the only way out, and its click reaches actionHandler.onRightAction.
 */
fun ModalDialogFragment.showGeoRestrictionPrompt(
    context: Context,
    fragmentManager: FragmentManager,
    actionHandler: ModalDialogFragment.ActionHandler
) {
    showWithResources(
        context = context,
        fragmentManager = fragmentManager,
        title = R.string.prompt_content_restriction_geo,
        actionLeft = R.string.cancel,
        actionHandler = actionHandler,
        isCancelable = false
    )
}

/** The players' prompt when playback can't go on: both actions go through [actionHandler]. */
fun ModalDialogFragment.showTwoActionsDialog(
    context: Context,
    fragmentManager: FragmentManager,
    actionHandler: ModalDialogFragment.ActionHandler
) {
    // Cancelable by default, so back also closes it without calling either action.
    showWithResources(
        context = context,
        fragmentManager = fragmentManager,
        title = R.string.generic_server_error,
        actionLeft = R.string.cancel,
        actionRight = R.string.ok,
        actionHandler = actionHandler
    )
}

/**
 * A cancelable prompt whose right label is the remove-account string, with cancel on the left.
 */
fun ModalDialogFragment.showLogOutPrompt(
    context: Context,
    fragmentManager: FragmentManager,
    actionHandler: ModalDialogFragment.ActionHandler
) {
    showWithResources(
        context = context,
        fragmentManager = fragmentManager,
        title = R.string.prompt_log_out,
        actionLeft = R.string.cancel,
        actionRight = R.string.remove_account,
        actionHandler = actionHandler
    )
}
