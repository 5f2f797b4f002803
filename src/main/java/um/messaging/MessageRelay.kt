/*
 * Sends each message by emitting it into a private shared flow.
 */
package um.messaging

import app.messaging.QubMessage as Message
import app.messaging.MessageSender
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MessageRelay() : MessageSender {
    /**
     * With default settings there is no replay or buffer, so emit drops a message when no
     * subscriber is collecting.
     */
    private val messageChannel: MutableSharedFlow<Message> = MutableSharedFlow<Message>()
    private val messageFlow = messageChannel.asSharedFlow()

    override suspend fun sendMessage(message: Message) {
        messageChannel.emit(message)
    }

}
