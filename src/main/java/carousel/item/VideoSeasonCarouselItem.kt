package carousel.item

import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R

@x2.n_2
class VideoSeasonCarouselItem(val content: ContentDto) : CarouselItem {

    override fun toCarouselData(): MultiContentData? {
        // Unchecked cast: content that is not a VideoSeasonDto throws ClassCastException here.
        val dto = content as VideoSeasonDto

        // The title is the season number as text, so 3 becomes "3".
        return MultiContentData(
            contentDto = content,
            id = dto.id,
            productId = "",
            slug = dto.slug.orEmpty(),
            title = dto.seasonNumber.toString(),
            type = ItemType.VideoSeason,
            source = dto.source,
            placeholderDrawableId = R.drawable.placeholder_video
        )
    }
}
