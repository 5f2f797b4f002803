package app.coroutine

/**
 * The builder side of a select scope (app.continuation.SelectScope); no caller reads a member of it.
 */
interface SelectBuilder
