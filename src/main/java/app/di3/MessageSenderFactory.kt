/*
 * Koin definition lambda that answers MessageSender requests with a MessageRelay built without
 * dependencies.
 */
package app.di3

import app.messaging.MessageSender
import um.messaging.MessageRelay
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class MessageSenderFactory : Lambda<MessageSender>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, MessageSender> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): MessageSender {
        // A new MessageRelay is created on every call; sharing depends on how the definition is
        // registered.
        return MessageRelay()
    }

    companion object {
        @JvmField
        val INSTANCE = MessageSenderFactory()
    }
}
