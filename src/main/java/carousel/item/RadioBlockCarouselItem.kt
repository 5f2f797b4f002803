/*
 * Builds carousel data for a radio block. The block label becomes the header, the uncut audio's
 * label and show name become title and subtitle, and that audio object is passed on in extra.
 */
package carousel.item

import app.time.TimeFormatter
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.formatGmtDate
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

@androidx.annotation.Keep
class RadioBlockCarouselItem(val content: ContentDto) : CarouselItem {

    override fun toCarouselData(): MultiContentData {
        val dto = content as RadioBlockDto
        val publishDate = dto.date.formatGmtDate()
        val audio = dto.uncutAudio
        // The third line joins the formatted date and duration with " - ". With no uncut audio,
        // the duration is formatElapsed(0L), the title is empty and the subtitle is null.
        val duration = TimeFormatter.formatElapsed(audio?.duration ?: 0L)

        return MultiContentData(
            contentDto = content,
            id = dto.id,
            idQobuz = "",
            slug = dto.slug,
            headerTitle = dto.label,
            title = audio?.label.orEmpty(),
            subTitle = audio?.showName,
            thirdLine = "$publishDate - $duration",
            extra = dto.uncutAudio,
            itemType = ItemType.RadioBlock,
        )
    }
}
