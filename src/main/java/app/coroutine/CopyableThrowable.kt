package app.coroutine

/**
 * Marks a throwable of type [T] that can be copied when it crosses coroutines.
 */
interface CopyableThrowable<T : Throwable>
