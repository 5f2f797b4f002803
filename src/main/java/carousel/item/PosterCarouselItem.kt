package carousel.item

import app.multicontent3.toPresentations
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R

@x2.n_2
class PosterCarouselItem(val content: ContentDto) : CarouselItem {

    override fun toCarouselData(): MultiContentData {
        // Unchecked cast: content that is not a PosterDto throws ClassCastException here.
        val dto = content as PosterDto

        // Metadata falls back to an empty string when lastUpdateDate is null. The nested view data
        // stays null when there is no linked content or when mapping it yields nothing.
        return MultiContentData(
            contentDto = content,
            id = dto.id,
            productId = "",
            slug = dto.slug,
            title = dto.title,
            subtitle = dto.subTitle,
            metadata = dto.lastUpdateDate?.toString().orEmpty(),
            callToAction = dto.cta,
            images = dto.images,
            // The linked content is mapped to its own carousel item and shown nested in the poster.
            linkedContentViewData = dto.linkedContentDto?.let { toPresentations(listOf(it)) }?.firstOrNull()?.toCarouselData(),
            type = ItemType.Poster,
            source = dto.source,
            placeholderDrawableId = R.drawable.placeholder_poster
        )
    }
}
