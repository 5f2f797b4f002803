/*
 * Progress record for one item, with nested related-ID and context types. Equality and hashing use
 * only identity fields, so two records for the same item match even when their progress, flags or
 * owner differ.
 */
package com.sydarix.qub.common.progression

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

@Keep
data class ProgressionBody(
    val contentId: String?,
    val progress: String?,
    val mediaType: String?,
    val isCompleted: Boolean,
    val hidden: Boolean,
    val relatedAttributes: RelatedAttributes?,
    val context: Context?,
    val owner: ContentOwnerEnum?
){
    /**
     * A match needs the same contentId, both related IDs and the context ID. Null on both sides
     * counts as equal, so two bodies with null relatedAttributes match on those IDs.
     */
    override fun equals(other: Any?): Boolean {
        val body = other as? ProgressionBody ?: return false
        return contentId == body.contentId &&
                relatedAttributes?.qubId == body.relatedAttributes?.qubId &&
                relatedAttributes?.qobuzId == body.relatedAttributes?.qobuzId &&
                context?.contextId == body.context?.contextId
    }

    /**
     * Hashing only contentId agrees with equals, because equal bodies always share it; a null
     * contentId hashes to 0.
     */
    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override fun toString(): String {
        return "ProgressionBody(contentId=$contentId, progress=$progress, mediaType=$mediaType, isCompleted=$isCompleted, hidden=$hidden, relatedAttributes=$relatedAttributes, context=$context, owner=$owner)"
    }

    @Keep
    data class RelatedAttributes(
        val qubId: String?,
        val qobuzId: String?
    )

    @Keep
    data class Context(
        val contextId: String? = null,
        val mediaType: String?,
        val familyType: String? = null,
        val owner: ContentOwnerEnum?,
        val relatedAttributes: RelatedAttributes?
    )
}
