package app.loading

/**
 * A state a screen renders; LoadingState and ProgressState are the loading ones.
 */
interface ViewState : viewmodel.ViewEvent
