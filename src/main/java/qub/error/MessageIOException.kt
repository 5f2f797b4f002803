/*
 * An IOException whose message property is overridden to be null.
 */
package qub.error

import java.io.IOException

class MessageIOException : IOException() {
    override val message: String? = null
}
