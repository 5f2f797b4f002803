/*
 * Builds a FeedDto from a FeedEntity. It carries over the header, title and sticky flag and
 * translates the subtypology by name. Shared entity fields and ratio images are then applied.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.FeedEntity
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum

/** Maps [FeedEntity] to [FeedDto]. */
@Suppress("unused")
fun FeedEntity.toFeedDto(): FeedDto =
    FeedDto(
        header = header?.toHeaderDto(),
        headerTitle = headerTitle,
        hasStickyContent = hasStickyStory,
        subTypologyEnum =
            subTypology?.let { st ->
                try {
                    // Lookup is by enum name. A name with no matching FeedSubTypologyEnum constant
                    // throws and is caught, and a null subTypology skips the lookup, so both end
                    // as UNKNOWN.
                    FeedSubTypologyEnum.valueOf(st.name)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: FeedSubTypologyEnum.UNKNOWN,
    ).also { dto ->
        fillEntityFields(dto)
        dto.mainImages = image?.toRatioImages()
    }
