/*
 * Turns content DTOs into navigation steps. forContent checks the DTO's runtime type and hands it
 * to a private builder, which returns an anonymous StepData. That StepData has stepType NAVIGATE,
 * stepArguments from the matching map helper, and arguments as NavDirections from the generated
 * directions classes or PageNavigation. Any other DTO type becomes a new ExternalStepData. The
 * factory keeps no state of its own; each step only captures the DTO it was built from.
 */
package app.navigation2

import ade.tv.main.data.SeeAllDto
import ade.tv.main.ui.player.PlayerLiveFragmentDirections
import ade.tv.main.ui.player.PlayerVodFragmentDirections
import app.annotation.Keep2
import app.content.ExternalStepData
import app.content.StepArguments
import app.content.StepData
import app.content.StepDataFactory
import androidx.navigation.NavDirections as Link
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import ott.page.PageNavigation
import app.core.MainNavDirections

@Keep2
class ContentStepFactory : StepDataFactory {

    override fun forSourceReference(
        sourceReferenceDto: SourceReferenceDto?,
        allowSourceRedirection: Boolean
    ): StepData {
        return ExternalStepData()
    }

    /**
     * The branches are tested top to bottom, so a DTO that matches more than one listed type goes
     * to the first branch that matches it.
     */
    override fun forContent(contentDto: ContentDto): StepData =
        when (contentDto) {
            is ChannelDto -> channelStep(contentDto)
            is PageDto -> pageStep(contentDto)
            is VideoDto -> videoStep(contentDto)
            is VideoParentDto -> videoParentStep(contentDto)
            is VideoStreamDto -> videoStreamStep(contentDto)
            is SeeAllDto -> seeAllStep(contentDto)
            else -> ExternalStepData()
        }

    companion object

    private fun mapChannel(channelDto: ChannelDto): StepArguments =
        StepArguments.PageStepArguments(channelDto.slug, channelDto.title)

    private fun mapPage(pageDto: PageDto): StepArguments =
        StepArguments.PageStepArguments(pageDto.slug, pageDto.title)

    /**
     * The analytics value pairs the content source type with the video's parentAlias, and
     * containerSlug is passed through unchanged.
     */
    private fun mapVideo(videoDto: VideoDto): StepArguments =
        StepArguments.VideoStepArguments(
            slug = videoDto.slug,
            title = videoDto.title,
            analytics = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, videoDto.parentAlias),
            containerSlug = videoDto.containerSlug
        )

    private fun mapVideoParent(videoParentDto: VideoParentDto): StepArguments =
        StepArguments.VideoParentStepArguments(
            slug = videoParentDto.slug,
            title = videoParentDto.title,
            analytics = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, videoParentDto.parentAlias),
        )

    /**
     * Unlike the other mappers, this one sets no title.
     */
    private fun mapVideoStream(videoStreamDto: VideoStreamDto): StepArguments =
        StepArguments.VideoStreamStepArguments(
            slug = videoStreamDto.slug,
            analytics = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, videoStreamDto.parentAlias),
        )

    /**
     * A see-all step carries NoStepArguments, so everything it needs travels in the slug given to
     * MainNavDirections.seeAll.
     */
    private fun seeAllStep(seeAllDto: SeeAllDto): StepData {
        return object: StepData {
            override val stepType = StepType.NAVIGATE

            override val stepArguments: StepArguments get() = StepArguments.NoStepArguments

            override val arguments: Link get() = MainNavDirections.seeAll(seeAllDto.slug)
        }
    }

    private fun channelStep(channelDto: ChannelDto): StepData {
        // stepType is stored once. stepArguments and arguments are getters, so each read builds
        // new objects from whatever the captured DTO holds at that moment.
        return object: StepData {
            override val stepType = StepType.NAVIGATE
            override val stepArguments get() = mapChannel(channelDto)
            /**
             * Channels navigate with both slug and title, while pages at the builder below pass
             * only the slug.
             */
            override val arguments: Link get() = PageNavigation.toPageWithTitle(channelDto.slug, channelDto.title)
        }
    }

    private fun pageStep(pageDto: PageDto): StepData {
        return object: StepData {
            override val stepType = StepType.NAVIGATE
            override val stepArguments get() = mapPage(pageDto)
            override val arguments: Link get() = PageNavigation.toPage(pageDto.slug)
        }
    }

    private fun videoStep(videoDto: VideoDto): StepData {
        return object: StepData {
            override val stepType = StepType.NAVIGATE
            override val stepArguments get() = mapVideo(videoDto)

            /**
             * The player directions use contentSlug and contentId. The stepArguments from mapVideo
             * use slug and parentAlias, so the two properties of one step can carry different
             * identifiers for the same video.
             */
            override val arguments: Link get() = PlayerVodFragmentDirections.actionToVodFragment(
                slug = videoDto.contentSlug,
                videoTitle = videoDto.title,
                analyticsDto = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, videoDto.contentId),
                containerSlug = videoDto.containerSlug
            )
        }
    }

    private fun videoParentStep(videoParentDto: VideoParentDto): StepData {
        return object: StepData {
            override val stepType = StepType.NAVIGATE
            override val stepArguments get() = mapVideoParent(videoParentDto)
            /**
             * Navigation goes to the preview by contentSlug, while mapVideoParent builds its
             * arguments from slug.
             */
            override val arguments: Link get() = PageNavigation.toPreview(videoParentDto.contentSlug)
        }
    }

    private fun videoStreamStep(videoStreamDto: VideoStreamDto): StepData {
        return object: StepData {
            override val stepType = StepType.NAVIGATE
            override val stepArguments get() = mapVideoStream(videoStreamDto)

            /**
             * referenceId is always null here, and the analytics second value is a fixed string
             * rather than a field of the DTO.
             */
            override val arguments: Link get() = PlayerLiveFragmentDirections.actionToVodPlayer(
                slug = videoStreamDto.slug,
                referenceId = null,
                analyticsDto = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, "uyfu")
            )
        }
    }
}
