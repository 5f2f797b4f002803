/*
 * Maps a content owner to the enum constant with the same string form, or to null when none
 * matches.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.ContentOwner
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

fun ContentOwner.toContentOwnerEnum(): ContentOwnerEnum? {
    return try {
        ContentOwnerEnum.valueOf(toString())
    } catch (e: IllegalArgumentException) {
        null
    }
}
