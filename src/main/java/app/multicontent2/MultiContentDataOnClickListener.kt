package app.multicontent2

/**
 * Listener for clicks on a multi-content card's data, handed to the standalone card holders,
 * which keep it.
 */
interface MultiContentDataOnClickListener
