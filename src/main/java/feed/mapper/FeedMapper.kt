/*
 * Converts a FeedEntity into a FeedDto. It first picks the page source and builds the extra data,
 * then fills the header, flags and subtypology. Extra fields and main images are added on the new
 * DTO last.
 */
package feed.mapper

import app.content.model.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedSubTypology
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum

fun FeedEntity.toFeedDto(extraData: ExtraData? = null): FeedDto {
    // Source feeds are identified by their feed source, other feeds by their source
    val realSource = if (this.subTypology == FeedSubTypology.SOURCE) feedSource else sources?.firstOrNull()?.slug
    // A supplied ExtraData keeps its other fields and only gets pageSource replaced. Without one,
    // a new ExtraData is built from the real source and this feed's slug.
    val extra = extraData?.copy(pageSource = realSource) ?: ExtraData(realSource, slug)
    return FeedDto(
        header = header?.let { HeaderMapper.map(it) },
        headerTitle = headerTitle,
        isRegionalized = regionalized ?: false,
        hasStickyContent = hasStickyStory,
        subTypologyEnum = subTypology?.let { getOrNull { FeedSubTypologyEnum.valueOf(it.name) } }
            ?: FeedSubTypologyEnum.UNKNOWN
    ).apply {
        // Receives the entity, the freshly built DTO and the extra data computed above.
        FeedExtraMapper.addTo(this@toFeedDto, this, extra)

        // mainImages stays null when the entity has no image.
        mainImages = image?.let { ImageMapper.map(it) }
    }
}
