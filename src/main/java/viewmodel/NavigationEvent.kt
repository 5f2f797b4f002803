package viewmodel

/**
 * An event that asks the screen to go somewhere (or to record where it goes); sent like any
 * ViewEvent.
 */
interface NavigationEvent : ViewEvent
