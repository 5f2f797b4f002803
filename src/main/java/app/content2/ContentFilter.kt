/*
 * Decides which contents of a content list are kept, with one sealed subtype per rule. Each filter
 * keeps the contents its isSupported accepts and rebuilds the list through withContents. The base
 * methods serve PassThroughContentFilter and are the fallback for the other subtypes. The base and
 * see-all filters return null when nothing is kept, so filterContentLists drops such lists.
 */
package app.content2

import ade.tv.main.data.SeeAllDto

import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

/**
 * Keeps only the supported contents of a content list.
 */
sealed class ContentFilter {
    /**
     * For standalone lists only the first supported poster is kept, while other list types keep
     * every supported content. An empty result still yields a list, not null.
     */
    object StandaloneContentFilter : ContentFilter() {
        override fun filter(contentListToFilter: ContentListDto): ContentListDto? {
            val supportedContent = ArrayList<ContentDto>()
            if (contentListToFilter.contentListType == ContentListTypeEnum.STANDALONE) {
                contentListToFilter.contents
                    .filterIsInstance<PosterDto>()
                    .firstOrNull { isSupported(it) }
                    ?.let { supportedContent.add(it) }
            } else {
                supportedContent.addAll(contentListToFilter.contents.filter { isSupported(it) })
            }
            return withContents(contentListToFilter, supportedContent)
        }

        /**
         * Video streams pass, and posters pass when their linked content is a page, channel, video
         * stream or absent. Any other linked content, and any non-poster, goes to the base rule,
         * so a poster linking to a video passes.
         */
        override fun isSupported(contentDto: ContentDto): Boolean {
            return when {
                contentDto is VideoStreamDto -> true
                contentDto is PosterDto -> {
                    when {
                        contentDto.linkedContentDto is PageDto -> true
                        contentDto.linkedContentDto is ChannelDto -> true
                        contentDto.linkedContentDto is VideoStreamDto -> true
                        contentDto.linkedContentDto == null -> true
                        else -> super.isSupported(contentDto.linkedContentDto!!)
                    }
                }

                else -> super.isSupported(contentDto)
            }
        }
    }

    object SeeAllContentFilter : ContentFilter() {
        override fun filter(contentListToFilter: ContentListDto): ContentListDto? {
            // The size is taken before filtering, so the threshold counts unsupported contents
            // too: 25 contents with 15 supported give those 15 plus a see-all entry.
            val originalSize = contentListToFilter.contents.size
            val supportedContent = contentListToFilter.contents.filter { isSupported(it) }
                .let { ArrayList(it) }
                .ifEmpty { return null }

            val contentDtos = limitWithSeeAll(contentListToFilter.slug, originalSize, supportedContent)
            return withContents(contentListToFilter, contentDtos)
        }

        // Lists of 20 or more items are cut to 20 and end with a "see all" entry.
        private fun limitWithSeeAll(
            listSlug: String,
            originalSize: Int,
            supportedContent: List<ContentDto>,
        ): List<ContentDto> = when {
            originalSize < 20 -> supportedContent

            else -> ArrayList(supportedContent.take(20))
                .apply {
                    // The entry carries the list slug and follows at most 20 kept items.
                    add(SeeAllDto(listSlug))
                }
        }
    }

    /**
     * Uses the default filtering.
     */
    object PassThroughContentFilter : ContentFilter()

    /**
     * Copies the source with the kept contents, then applies withBase with the source. A null
     * source gives null.
     */
    fun withContents(
        contentListToFilter: ContentListDto?,
        supportedContent: List<ContentDto>,
    ): ContentListDto? = when (contentListToFilter) {
        // when contentListToFilter is null the list should also be null
        null -> null

        else -> contentListToFilter.copy(supportedContent)
            .withBase(contentListToFilter)
    }

    open fun filter(contentListToFilter: ContentListDto): ContentListDto? {
        val supportedContent = contentListToFilter.contents
            .filter { isSupported(it) }
            .let { ArrayList(it) }
            .ifEmpty { return null }
        return withContents(contentListToFilter, supportedContent)
    }

    /**
     * Any other type, such as a channel or page on its own, is rejected.
     */
    open fun isSupported(contentDto: ContentDto): Boolean = when (contentDto) {
        is VideoDto -> true
        is VideoParentDto -> true
        is VideoStreamDto -> true
        is PosterDto -> true
        else -> false
    }
}
