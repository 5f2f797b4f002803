package app.ui.cardtwo

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto

/**
 * The default view type of a paged item: the number the content adapters bind each content class
 * under (app.media.ui.MixedContentAdapter), any other class a number of its own in the order first
 * seen, and 0 for a position not loaded yet.
 */
object ContentTypeIds {
    private val ids = HashMap<Class<*>, Int>(
        mapOf(
            StoryDto::class.java to 104, VideoDto::class.java to 105, VideoParentDto::class.java to 106,
            VideoStreamDto::class.java to 107, ChannelDto::class.java to 108, PageDto::class.java to 109,
            ExternalLinkPresentationDto::class.java to 110, AudioDto::class.java to 112, PosterDto::class.java to 113,
            AudioShowDto::class.java to 114, AudioStreamDto::class.java to 115, FeedDto::class.java to 116,
            BookDto::class.java to 118, CustomPageDto::class.java to 123,
        )
    )
    private var next = 1

    fun getContentTypeId(item: Any?): Int =
        if (item == null) 0 else synchronized(ids) { ids.getOrPut(item.javaClass) { next++ } }
}
