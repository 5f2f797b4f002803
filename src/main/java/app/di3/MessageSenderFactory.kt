package app.di3

import app.messaging.MessageSender
import um.messaging.MessageRelay
import vw.p_2
import ww.r_2

internal class MessageSenderFactory : r_2<MessageSender>(2), p_2<d10.a_2, a10.a_2, MessageSender> {

    override fun W0(scope: d10.a_2, it: a10.a_2): MessageSender {
        // Builds a new MessageRelay on every call, with nothing taken from scope.
        return MessageRelay()
    }

    companion object {
        @JvmField
        val INSTANCE = MessageSenderFactory()
    }
}
