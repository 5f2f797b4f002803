package dialog

/** The message dialogs' presenter that ContentDialogDelegate holds (di4 registers it as DialogPresenter); no caller uses a member of it. */
interface MessageDialogHelper
