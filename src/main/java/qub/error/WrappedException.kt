/*
 * Wraps any Throwable in a plain Exception and keeps it as the cause.
 */
package qub.error

class WrappedException(cause: Throwable): Exception(cause)
