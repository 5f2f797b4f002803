/*
 * Sends a QubMessage; the function suspends, so callers need a coroutine.
 */
package app.messaging

interface MessageSender {

    suspend fun sendMessage(message: QubMessage)

}
