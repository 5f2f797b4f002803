/*
 * Decides whether a library content item is one of sixteen supported DTO types by testing its
 * runtime class against each in turn.
 */
package app.media.content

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
 * Returns true when contentDto is an instance of any listed type or of a subclass of one, since is
 * also matches subtypes; a ContentDto of any other class gives false.
 */
fun isSupportedContentType(contentDto: ContentDto): Boolean {
    // The checks short-circuit at the first match, so their order does not change the result.
    return contentDto is PosterDto ||
        contentDto is StoryDto ||
        contentDto is VideoParentDto ||
        contentDto is VideoDto ||
        contentDto is PageDto ||
        contentDto is VideoStreamDto ||
        contentDto is ChannelDto ||
        contentDto is AudioDto ||
        contentDto is AudioShowDto ||
        contentDto is AudioStreamDto ||
        contentDto is FeedDto ||
        contentDto is ReferenceDto ||
        contentDto is ExternalLinkPresentationDto ||
        contentDto is RadioBlockDto ||
        contentDto is CustomPageDto ||
        contentDto is BookDto
}
