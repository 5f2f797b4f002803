/*
 * Drives the channel details screen on top of MultiContentViewModel. loadChannelDetails wires the
 * paging source to the base class's content, data and refresh LiveData and to this view model,
 * then hands it to updatePagingSource. Loaded content comes back through setContent, which also
 * exposes it as ChannelDetailsDto and sends a channel-view analytics event when the slug changes.
 */
package channel.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.multicontent2.CompleteInfoService
import app.multicontent3.MultiContentViewModel
import app.moremenu.command.ShareContentCommand
import app.config2.AppConfigSource
import app.tracking.AnalyticsTracker
import content.LazyContentLoader
import dialog.ExclusiveContentDialogService
import outline.PositionLabeler
import clock.Clock
import annotations.Keep2

@Keep2
class ChannelDetailsViewModel(
    private val analyticsEventService: AnalyticsTracker,
    private val channelDetailsPagingSource: ChannelDetailsPagingSource,
    getCompleteInfoService: CompleteInfoService,
    lazyLoadContentUseCase: LazyContentLoader,
    exclusiveContentDialogService: ExclusiveContentDialogService,
    shareCommand: ShareContentCommand,
    clock: Clock,
    configService: AppConfigSource,
    advertisementPositionResolver: PositionLabeler,
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    channelDetailsPagingSource,
    getCompleteInfoService,
    configService,
    exclusiveContentDialogService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {

    /**
     * Holds the latest content only when it is a ChannelDetailsDto, and null otherwise.
     */
    private var channelDetailsLiveData = MutableLiveData<ChannelDetailsDto>()

    private fun publishAnalyticsEvent(dto: ChannelDetailsDto?) {
        dto?.let {
            analyticsEventService.trackChannelView(it)
        }
    }

    private fun postChannelDetails(channelDetailsDto: ChannelDetailsDto?) {
        // Assigning value directly requires the main thread.
        channelDetailsLiveData.value = channelDetailsDto
    }

    fun getChannelDetailsLiveData(): LiveData<ChannelDetailsDto> = channelDetailsLiveData

    fun loadChannelDetails(slug: String, loadMore: Boolean, isAppCachedContentIncluded: Boolean) {
        // initialize has to run before updatePagingSource, because it hands the source the
        // LiveData to fill and the slug to request.
        channelDetailsPagingSource.initialize(
            contentLiveData as MutableLiveData<ContentDto>,
            getDataLiveData(),
            getRefreshLiveData(),
            this,
            slug
        )
        updatePagingSource(channelDetailsPagingSource, loadMore, isAppCachedContentIncluded)
    }

    override fun setContent(collectionDto: ContentDto?) {
        super.setContent(collectionDto)
        // The old value has to be read before postChannelDetails replaces it, or the comparison
        // would set the new slug against itself.
        val oldContentDto = channelDetailsLiveData.value
        val oldSlug = oldContentDto?.slug
        val newSlug = collectionDto?.slug
        // If the previous content wasn't a ChannelDetailsDto, the old slug is null. So showing
        // channel A, then other content, then A again tracks A twice. Content that isn't a channel
        // posts null, and publishAnalyticsEvent then skips it.
        postChannelDetails(collectionDto as? ChannelDetailsDto)
        // Track a view only when the shown channel changes
        if (oldSlug != newSlug) publishAnalyticsEvent(channelDetailsLiveData.value)
    }

}
