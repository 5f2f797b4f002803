/*
 * Extends ParentJob with a fail operation that takes a Throwable and returns a Boolean.
 */
package app.coroutine

interface ChildJob : ParentJob {
    fun fail(exception: Throwable): Boolean
}
