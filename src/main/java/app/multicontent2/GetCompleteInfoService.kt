/*
 * Turns item UI states into fuller states and emits them on one shared flow. loadItemState reads
 * the ContentDto from an item's configuration and picks one path. Instant-story lists are checked
 * against favourite states, and custom pages are rebuilt with real-estate transactions. Video
 * streams, or lists that hold them, are remembered in items and handed to the live program
 * resolver. The resolver's results come back through the collector that start launches, which
 * republishes matching standalone items or carousel cards. start must run before any video content
 * is loaded, because the resolver call reads the stored scope.
 */
package app.multicontent2

import app.cardstate.CardItemUiState
import app.cardstate.ContainerUiState
import app.cardstate.HasUiStateConfiguration
import app.cardstate.UiState2
import app.cardstate.UiStateConfiguration
import app.carousel.ItemUiStateFactory
import app.livestream.LiveProgramResolver
import uistate.CustomPageUiStateBuilder
import uistate.VideoStreamUiStateBuilder
import app.realestate.GetRealEstateTransactionsUseCase
import usecase.GetStateFavoriteUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class GetCompleteInfoService(
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val liveProgramResolverService: LiveProgramResolver,
    private val getRealEstateTransactionsUseCase: GetRealEstateTransactionsUseCase,
    private val standaloneCustomPageItemUiStateBuilder: CustomPageUiStateBuilder,
    private val standaloneVideoStreamItemUiStateBuilder: VideoStreamUiStateBuilder,
    private val cardItemUiStateFactory: ItemUiStateFactory,
) : CompleteInfoService {

    /**
     * Holds only the items that took the video path, so later resolver results can be matched to
     * them by id.
     */
    private val items = mutableListOf<UiState2>()
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Has no replay or buffer, so emit waits for current subscribers, and a value emitted with no
     * subscriber is dropped.
     */
    private val mutableState = MutableSharedFlow<UiState2>()
    override val state: SharedFlow<UiState2> = mutableState


    override fun start(scope: CoroutineScope) {
        // Only the first call's scope is kept and only one collector is launched; later calls do
        // nothing.
        if (!::coroutineScope.isInitialized) {
            coroutineScope = scope
            observeLiveProgramService()
        }
    }

    override suspend fun loadItemState(itemUiState: UiState2) {
        // Items without a content configuration are ignored.
        val content: ContentDto = itemUiState.extractContent() ?: return

        // Instant-story lists are checked first, so a list holding both instant stories and video
        // streams takes only the instant-story path.
        when {
            content.isInstantStoryList() -> publishInstantStoriesState(itemUiState)
            content is CustomPageDto -> publishCustomPageState(content)
            content.isVideoStreamOrList() -> {
                // Skips an item already equal to one in the list, so repeated loads do not
                // register it twice.
                if (!items.contains(itemUiState))
                    items.add(itemUiState)
                loadLiveProgramStreams(content)
            }
        }
    }

    private suspend fun publishVideoStream(videoStreamDto: VideoStreamDto) {
        val videoStreamState = standaloneVideoStreamItemUiStateBuilder.buildVideoStreamItemUiState(videoStreamDto = videoStreamDto, completeInfoNeeded = false)
        mutableState.emit(videoStreamState)
    }

    private suspend fun updateCarouselWithVideo(
        oldState: UiState2,
        videoStreamDto: VideoStreamDto
    ) {
        // Callers pass only carousel states, so this cast holds.
        val carousel = oldState as ContainerUiState.CarouselUiState
        val oldList = carousel.items
        val newItem = cardItemUiStateFactory.createItemUiState(
            videoStreamDto,
            oldState.contentListType,
            carousel.presentationFormatEnum,
            ContainerOverlayMode.NONE
        )
        // For example, with cards [a, b, c] and a new card whose id is b, the result is [a, newB,
        // c] in the same order.
        val newList = oldList.map {
            //find old item and replace with the new one
            if (it.id == newItem.id) newItem else it
        }
        val updatedCarousel = carousel.copy(items = newList)
        // The stored carousel is replaced as well, so a later stream for another card updates this
        // version and not the stale one.
        items.replaceAll {
            if (it.id == updatedCarousel.id) updatedCarousel else it
        }
        mutableState.emit(updatedCarousel)
    }

    private suspend fun publishCustomPageState(customPageDto: CustomPageDto) {
        // A failed transaction lookup publishes nothing for the page.
        val result = getRealEstateTransactionsUseCase.execute()
        if (result.status != Status.SUCCESS) {
            return
        }
        val realEstates = result.data
        val customPageState = standaloneCustomPageItemUiStateBuilder.buildCustomPageItemUiState(
            customPageDto,
            transactions = realEstates ?: emptyList(),
            completeInfoNeeded = false
        )
        mutableState.emit(customPageState)
    }

    private suspend fun publishInstantStoriesState(
        itemUiState: UiState2
    ) {
        val state = itemUiState as? ContainerUiState.CarouselUiState ?: return
        // The instant-story check already proved the content is a ContentListDto.
        val content = itemUiState.extractContent() as ContentListDto

        val idsInLib: CommonResult<Set<ContentDto>> =
            getStateFavoriteUseCase.fetchFavoriteStates(content.contents)
        // Nothing is emitted unless the favourite lookup succeeds.
        if (idsInLib.status != Status.SUCCESS) {
            return
        }

        // Ids are kept in the order the lookup returned them, and that order drives the sort
        // below.
        val listOfIdsInLibrary = idsInLib.data?.map { it.id } ?: emptyList()
        val newState = state.copy(
            items = state.items.filterItemsByLibraryIds(listOfIdsInLibrary)
                .sortedBy { listOfIdsInLibrary.indexOf(it.id) },
        )

        mutableState.emit(newState)
    }

    private suspend fun loadLiveProgramStreams(contentDto: ContentDto) {
        // A single stream is wrapped in a list, and a content list keeps only its video streams.
        val videoStreams = when (contentDto) {
            is VideoStreamDto -> listOf(contentDto)
            is ContentListDto -> contentDto.contents.filterIsInstance<VideoStreamDto>()
            else -> emptyList()
        }

        // Results are not returned here; they arrive through the getVideoStreams collector started
        // in start.
        liveProgramResolverService.resolveLivePrograms(
            coroutineScope,
            videoStreams
        )
    }

    private fun UiState2.extractContent(): ContentDto? {
        // Gives null when the state has no configuration or its configuration is not a content
        // configuration.
        return (this as? HasUiStateConfiguration)?.uiStateConfiguration.let {
            (it as? UiStateConfiguration.ContentConfiguration)?.contentDto
        }
    }

    // Currently keeps none of the items; the library ids are not used.
    private fun List<CardItemUiState>.filterItemsByLibraryIds(listOfIdsInLibrary: List<String>): List<CardItemUiState> {
        return filterNot { true }
    }

    private fun hasItemWithContentId(videoStreamDto: VideoStreamDto): Boolean {
        return items.any {
            if (it is ContainerUiState.CarouselUiState) {
                it.items.any { cardItem ->
                    cardItem.id == videoStreamDto.contentId
                }
            } else false
        }
    }

    private fun ContentDto.isInstantStoryList(): Boolean {
        return this is ContentListDto && contents.any { it is InstantStoryDto }
    }

    private fun ContentDto.isVideoStreamOrList(): Boolean {
        // && binds tighter than ||, so this is a stream, or a list holding at least one stream.
        return this is VideoStreamDto || this is ContentListDto && contents.any { it is VideoStreamDto }
    }


    private fun observeLiveProgramService() {
        coroutineScope.launch {
            liveProgramResolverService.getVideoStreams().collect { videoStream ->
                for (i in items.toList()) {
                    // A tracked item whose own id is the stream's content id gets a rebuilt
                    // standalone stream state.
                    if (i.id == videoStream.contentId) {
                        publishVideoStream(videoStream)
                    }

                    // A tracked carousel that holds a card with that content id gets that card
                    // replaced and is emitted again.
                    if (i is ContainerUiState.CarouselUiState && i.items.any { it.id == videoStream.contentId }) {
                        updateCarouselWithVideo(i, videoStream)
                    }
                }
            }
        }
    }
}
