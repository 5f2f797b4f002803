package dialog

/** The message dialog presenter di4 registers; constructor only, as no caller uses a member of it. */
class DialogPresenterImpl : MessageDialogHelper
