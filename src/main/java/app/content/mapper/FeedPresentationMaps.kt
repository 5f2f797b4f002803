/*
 * Converts feed presentation entities into FeedDto, carrying the feed source plus common
 * presentation fields.
 */
package app.content.mapper

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.content_delivery_service.v1.model.FeedPresentationEntity
import com.sydarix.qub.common.media.dto.FeedDto

/** Maps [FeedPresentationEntity] to [FeedDto]; other typologies give null. */
@Suppress("unused")
fun FeedPresentationEntity.toFeedPresentationDto(): FeedDto? {
    if (typology != EntityTypology.FEED) return null
    // Only feedSource goes through the constructor. Every other value comes from its defaults or
    // from fillPresentationFields.
    return FeedDto(
        feedSource = feedSource,
    ).also { fillPresentationFields(it) }
}
