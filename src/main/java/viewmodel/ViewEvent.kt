package viewmodel

/**
 * A one-off event a view model sends its screen through SharedViewModel.events.
 */
interface ViewEvent
