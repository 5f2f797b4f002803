/*
 * Receives a single text result through one callback method.
 */
package app.callback3

interface TextCallback {
    fun onResult(text: String)
}
