/*
 * Decides whether a library content item is one of the sixteen DTO types treated as playable, so
 * that callers can filter or branch on it.
 */
package media

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Matches on the runtime type with is checks, so a subclass of a listed DTO also counts. Any other
 * ContentDto, including a type that is not listed here, reaches else and returns false.
 */
fun isPlayableContent(contentDto: ContentDto): Boolean = when (contentDto) {
    is PosterDto -> true
    is CustomPageDto -> true
    is StoryDto -> true
    is VideoParentDto -> true
    is VideoDto -> true
    is PageDto -> true
    is VideoStreamDto -> true
    is ChannelDto -> true
    is AudioDto -> true
    is AudioShowDto -> true
    is AudioStreamDto -> true
    is FeedDto -> true
    is ReferenceDto -> true
    is ExternalLinkPresentationDto -> true
    is RadioBlockDto -> true
    is BookDto -> true
    else -> false
}
