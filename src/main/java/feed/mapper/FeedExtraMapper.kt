package feed.mapper

import app.content.mapper.toTypologyEnum
import app.content.model.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.Header
import com.sydarix.pfu.mobile.service.v2.model.Image
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.HeaderDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * The mobile-service (v2) feed's reference fields and the page data it is shown with, as
 * toPageDto fills a page: id (missing id ""), secondary id, slug, typology (missing UNKNOWN),
 * the name as label and the next-page link.
 */
object FeedExtraMapper {
    fun addTo(entity: FeedEntity, dto: FeedDto, extra: ExtraData) {
        dto.id = entity.id?.toString() ?: ""
        dto.secondaryId = entity.secondaryId ?: ""
        dto.slug = entity.slug ?: ""
        dto.setTypology(entity.typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN)
        dto.label = entity.name ?: ""
        dto.next = entity.next
        dto.extraData = extra
    }
}

/** The v2 header carries no style and no menu items. */
object HeaderMapper {
    fun map(header: Header): HeaderDto = HeaderDto(style = null, menuItems = emptyList())
}

/** A v2 image is a plain URL: one original-ratio image, none when the URL is missing or empty. */
object ImageMapper {
    fun map(image: Image): List<RatioImageDto> =
        listOfNotNull(image.url?.takeIf { it.isNotEmpty() }?.let { RatioImageDto(it, AspectRatioIdentifier.ORIGINAL) })
}

/** The block's value, or null when it throws (an unknown enum name). */
inline fun <T> getOrNull(block: () -> T): T? = try { block() } catch (e: IllegalArgumentException) { null }
