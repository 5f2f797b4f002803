package dialog

/**
 * Told which button of a MessageDialogFragment was pressed; the dialog closes itself afterwards.
 */
interface MessageDialogListener {
    fun onPositiveClick() {}

    fun onNegativeClick() {}
}
