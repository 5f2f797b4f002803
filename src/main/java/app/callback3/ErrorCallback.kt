/*
 * Receives an error that is described only by a message string.
 */
package app.callback3

interface ErrorCallback {
    fun onError(errorMessage: String)
}
