/*
 * Converts a video season into carousel data whose title is the season number as text. The item is
 * tagged as a season and uses the video placeholder drawable.
 */
package carousel.item

import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R

@androidx.annotation.Keep
class VideoSeasonCarouselItem(val content: ContentDto) : CarouselItem {

    override fun toCarouselData(): MultiContentData? {
        // Content that is not a VideoSeasonDto throws ClassCastException, and a null slug becomes
        // an empty string. The title is seasonNumber.toString(), so season 3 gives "3".
        val dto = content as VideoSeasonDto

        return MultiContentData(
            contentDto = content,
            id = dto.id,
            idQobuz = "",
            slug = dto.slug.orEmpty(),
            title = dto.seasonNumber.toString(),
            itemType = ItemType.VideoSeason,
            source = dto.source,
            placeholderImage = R.drawable.placeholder_video
        )
    }
}
