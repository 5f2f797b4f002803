package app.coroutine

/**
 * A job that child jobs attach to; ChildJob extends it.
 */
interface ParentJob
