/*
 * Declares a single suspending check that reports a Boolean result.
 */
package app.auth3

interface AuthCheck {
    suspend fun check(): Boolean
}
