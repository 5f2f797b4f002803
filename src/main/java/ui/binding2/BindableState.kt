package ui.binding2

/**
 * A state that a StateBinder view binds.
 */
interface BindableState
