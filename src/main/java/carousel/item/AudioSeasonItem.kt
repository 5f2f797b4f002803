/*
 * Maps content that must be an AudioSeasonDto to carousel data whose title is the text of the
 * season number, for example 3 becomes "3".
 */
package carousel.item

import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
class AudioSeasonItem(val content: ContentDto) : CarouselItem {
    override fun toCarouselData(): MultiContentData {
        // The cast throws ClassCastException for other content. Below, a null slug becomes an
        // empty string through orEmpty.
        val item = content as AudioSeasonDto
        return MultiContentData(
            itemType = ItemType.AudioSeason,
            contentDto = content,
            id = item.id,
            idQobuz = "",
            slug = item.slug.orEmpty(),
            title = item.seasonNumber.toString(),
            source = item.source,
            placeholderImage = R.drawable.placeholder_podcast
        )
    }

}
