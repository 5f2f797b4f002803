/*
 * Contract for an object that reports whether it is ready and can be reset.
 */
package app.auth.callback

interface AuthStateCallback {

    fun isReady(): Boolean

    fun reset()
}
