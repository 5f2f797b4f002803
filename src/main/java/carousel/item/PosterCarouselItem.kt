/*
 * Maps a poster content item to carousel display data: title, subtitle, call to action, images,
 * and the last update date as the third line. When the poster has linked content, that content is
 * converted through toPresentations and its own carousel data is nested in extra.
 */
package carousel.item

import app.multicontent3.toPresentations
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R

@androidx.annotation.Keep
class PosterCarouselItem(val content: ContentDto) : CarouselItem {

    override fun toCarouselData(): MultiContentData {
        // Throws ClassCastException when the content is not a PosterDto.
        val dto = content as PosterDto

        // A null lastUpdateDate gives an empty third line. If there is no linked content, or it
        // yields no presentation or no data, extra stays null.
        return MultiContentData(
            contentDto = content,
            id = dto.id,
            idQobuz = "",
            slug = dto.slug,
            title = dto.title,
            subTitle = dto.subTitle,
            thirdLine = dto.lastUpdateDate?.toString().orEmpty(),
            cta = dto.cta,
            images = dto.images,
            // The linked content is mapped to its own carousel item and shown nested in the poster.
            extra = dto.linkedContentDto?.let { listOf(it).toPresentations() }?.firstOrNull()?.toCarouselData(),
            itemType = ItemType.Poster,
            source = dto.source,
            placeholderImage = R.drawable.placeholder_poster
        )
    }
}
