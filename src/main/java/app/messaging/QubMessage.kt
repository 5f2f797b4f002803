/*
 * Base message type whose equality and hashing cover only its four properties, so extra fields of
 * subclasses that do not redefine them are ignored.
 */
package app.messaging

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType
import kotlin.reflect.KClass

/**
 * Message with a [messageType], a [messageStatus], an optional
 * [messageRes] string resource and an optional source class.
 */
open class QubMessage(
    val messageType: QubMessageType,
    val messageStatus: Status,
    open val messageRes: Int? = null,
    val sourceClass: KClass<out Any>? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QubMessage) return false
        if (messageType != other.messageType) return false
        if (messageStatus != other.messageStatus) return false
        if (messageRes != other.messageRes) return false
        if (sourceClass != other.sourceClass) return false
        return true
    }

    /**
     * Starts from type and status, then folds in the source class and resource id only when they
     * are non-null; for example, hashes 1 and 2 with resource 5 give 31*33+5=1028.
     */
    override fun hashCode(): Int {
        var result = 31 * messageType.hashCode() + messageStatus.hashCode()
        sourceClass?.let { result = 31 * result + it.hashCode() }
        messageRes?.let { result = 31 * result + it }
        return result
    }
}
