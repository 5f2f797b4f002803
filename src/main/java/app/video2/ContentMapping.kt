/*
 * Sends any search Content to the mapper for its concrete type and returns the result as a
 * ContentDto. Audio, audio shows, book variants, channels, feeds, stories, videos, video shows and
 * custom pages are handled; any other subtype maps to null, so callers must handle null results.
 */
package app.video2

import com.sydarix.pfu.search.model.Audio
import com.sydarix.pfu.search.model.AudioShow
import com.sydarix.pfu.search.model.BookVariant
import com.sydarix.pfu.search.model.Channel
import com.sydarix.pfu.search.model.Content
import com.sydarix.pfu.search.model.CustomPage
import com.sydarix.pfu.search.model.Feed
import com.sydarix.pfu.search.model.Story
import com.sydarix.pfu.search.model.Video
import com.sydarix.pfu.search.model.VideoShow
import com.sydarix.qub.common.media.dto.library.ContentDto

fun Content.toContentDto(): ContentDto? =
    when (this) {
        is Audio -> this.toAudioDto()
        is AudioShow -> this.toContentDto()
        is BookVariant -> this.toBookDto()
        is Channel -> this.toChannelDto()
        is Feed -> this.toFeedDto()
        is Story -> this.toStoryDto()
        is Video -> this.toVideoDto()
        is VideoShow -> this.toVideoParentDto()
        is CustomPage -> this.toCustomPageDto()
        else -> null
    }
