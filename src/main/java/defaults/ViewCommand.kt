package defaults

/**
 * A command the screen adapter is handed for its views; the adapter takes one and calls none of
 * its members.
 */
interface ViewCommand
