/*
 * Backs a detail screen for one video parent. It binds a paging source by slug, adopts the first
 * VideoParentDto selected after each load as the current show, and derives many LiveData flags and
 * texts from it. Title and subtitle come from the show unless an autoplay video card is selected,
 * in which case that card's text is used. Library membership is held in a local flag, and its add,
 * remove or syncing state is published through loadingState. The presenter's resume state is
 * mirrored into a StateFlow for the whole life of viewModelScope.
 */
package app.videoparent

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.OttAuthenticationService
import app.cardstate.CardItemUiState
import app.cardstate.CardItemUiState.CardFourItemUiState
import app.cardstate.CardItemUiState.CardOneItemUiState
import app.carousel.ContentListUiStateFactory
import app.config2.AppConfigSource
import app.content.list.AddToLibraryItem
import app.content.list.RemoveFromLibraryItem
import app.content.list.SyncItem
import app.content2.ContentFilter
import app.content2.originalImageUrl
import app.feature.RelatedVideosFeature
import app.lifecycle2.DurationFormatter
import app.lifecycle2.MediaDescriptionFormatter
import app.livestream.LiveProgramResolver
import app.navigation.LandOnHomeSetting
import rating.getParentalRatingIcon
import app.permission.PermissionGroupChecker
import app.typography.ThemeHost
import app.ui.context.ContextProvider
import app.video.VideoParentPagingSource
import app.video.VideoParentPresenter
import app.video.VideoParentResumeUiState
import app.videoparent.VideoParentUiEvent.VideoParentDialogRequested
import usecase.AddToLibraryUseCase
import usecase.DeleteFavoriteUseCase
import usecase.GetStateFavoriteUseCase
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import content.LazyContentLoader
import features.FeatureChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import viewmodel2.ContentPagingViewModel

class VideoParentViewModel(
    videoParentPagingSource: VideoParentPagingSource,
    lazyLoadContentUseCase: LazyContentLoader,
    authService: OttAuthenticationService,
    addToLibraryUseCase: AddToLibraryUseCase,
    deleteFavoriteUseCase: DeleteFavoriteUseCase,
    getStateFavoriteUseCase: GetStateFavoriteUseCase,
    permissionService: PermissionGroupChecker,
    featureFlagService: FeatureChecker,
    resourceService: ContextProvider,
    configService: AppConfigSource,
    liveProgramResolverService: LiveProgramResolver,
    multiContentStateMapper: ContentListUiStateFactory,
    videoParentResumeUiManager: VideoParentPresenter,
    themeProvider: ThemeHost,
) : ContentPagingViewModel(
    lazyLoadContentUseCase,
    videoParentPagingSource,
    authService,
    permissionService,
    configService,
    featureFlagService,
    liveProgramResolverService,
) {

    /**
     * loadVideoParent resets this to null, and onContentSelected adopts a DTO only while it is
     * null, so the first selection after a load wins. If that first DTO is not a VideoParentDto,
     * the safe cast leaves this null and the next selection gets another chance.
     */
    private var currentVideoParent: VideoParentDto? = null
    private val pagingSource = videoParentPagingSource
    private val addToLibraryUseCase = addToLibraryUseCase
    private val deleteFavoriteUseCase = deleteFavoriteUseCase
    private val getStateFavoriteUseCase = getStateFavoriteUseCase
    private val resourceService = resourceService
    private val multiContentStateMapper = multiContentStateMapper
    private val resumeUiManager = videoParentResumeUiManager
    val themeProvider = themeProvider
    /**
     * Holds RemoveFromLibraryItem, AddToLibraryItem or SyncItem. It is always set with postValue,
     * so it can be written from coroutines.
     */
    val loadingState = MutableLiveData<Any>()
    /**
     * Starts false. manageLibrary sets it from the favorite lookup, and toggleLibrary flips it
     * only when the use case reports SUCCESS. updateLoadingState reads it to choose the item to
     * post.
     */
    private var inLibrary = false
    private var position = 0
    private val contentFilter: ContentFilter = ContentFilter.SeeAllContentFilter
    /**
     * Keeps the latest toggle coroutine, so a new toggle can cancel one that is still running
     * before starting its own.
     */
    private var libraryJob: Job? = null
    val selectedContent = MutableLiveData<CardItemUiState?>()
    val videoParentLiveData = MutableLiveData<VideoParentDto?>()
    val hasSelection: LiveData<Boolean> = selectedContent.map { it != null }
    val titleLiveData: LiveData<String?> = videoParentLiveData.map { originalImageUrl(it) }
    /**
     * Fed from both the show and the selection in init. It holds the selected card's primaryInfo,
     * or else the show title.
     */
    private val combinedState = MediatorLiveData<String?>()
    val hasDescription: LiveData<Boolean?> = videoParentLiveData.map { it?.description?.isNotBlank() }
    val hasDirector: LiveData<Boolean?> = videoParentLiveData.map { it?.castDetailsDto?.director?.isNotBlank() }
    val hasCast: LiveData<Boolean?> = videoParentLiveData.map { it?.castDetailsDto?.castMembers?.isNotEmpty() }
    val castText: LiveData<String?> = videoParentLiveData.map { it?.castDetailsDto?.castMembers?.joinToString(", ") }
    val ratingValue: LiveData<Int?> = videoParentLiveData.map { it?.parentalRating?.let { rating -> getParentalRatingIcon(rating, false) } }
    val hasChannelLogo: LiveData<Boolean?> = videoParentLiveData.map { it?.channelLogoUrl?.isNotBlank() }
    val hasParentalRating: LiveData<Boolean?> = videoParentLiveData.map { it?.parentalRating?.isNotBlank() }
    val hasReleaseYear: LiveData<Boolean?> = videoParentLiveData.map { it?.releaseYear?.isNotBlank() }
    /**
     * Fed the same way as combinedState, but carries secondary text or the built description.
     */
    val subtitle = MediatorLiveData<String?>()
    val subtitleText: LiveData<String?> = videoParentLiveData.map { param -> param?.let { DurationFormatter.formatDuration(it, resourceService.context) } }
    val hasTitleText: LiveData<Boolean?> = videoParentLiveData.map { param -> subtitleText.value?.isNotBlank() }
    /**
     * Built from buildSeasonEpisodeItems for the show, keeping only CardFourItemUiState entries.
     */
    val castMembersList: LiveData<List<CardFourItemUiState>> = videoParentLiveData.map { show ->
        MediaDescriptionFormatter.buildSeasonEpisodeItems(show, multiContentStateMapper).filterIsInstance<CardFourItemUiState>()
    }
    /**
     * True only for two or more items. A single item gives false.
     */
    val hasMultipleCast = MediatorLiveData<Boolean?>().apply {
        addSource(castMembersList) { list ->
            value = list != null && list.size > 1
        }
    }
    val hasCastList: LiveData<Boolean> = castMembersList.map { items ->
        !items.isNullOrEmpty()
    }
    private val mutableState = MutableStateFlow<VideoParentResumeUiState?>(null)
    val state: StateFlow<VideoParentResumeUiState?> = mutableState.asStateFlow()

    /**
     * A change of show recomputes title and subtitle with a null item, so the show's values are
     * used. A change of selection recomputes them with the card, whose values win when present.
     */
    init {
        combinedState.addSource(videoParentLiveData) {
            updateTitle(null)
        }
        combinedState.addSource(selectedContent) {
            updateTitle(it)
        }
        subtitle.addSource(videoParentLiveData) {
            updateSubtitle(null)
        }
        subtitle.addSource(selectedContent) {
            updateSubtitle(it)
        }
        viewModelScope.launch {
            resumeUiManager.observeState().collect { value: VideoParentResumeUiState? ->
                mutableState.value = value
            }
        }
    }

    /**
     * Looks up whether the show is a favorite and then always publishes the add/remove state.
     */
    private suspend fun manageLibrary(show: VideoParentDto?) {
        // When isLoggedIn returns true or there is no show, the lookup is skipped and the current
        // flag is published as it is.
        if (authService.isLoggedIn() || show == null) {
            updateLoadingState()
            return
        }
        // Queries with a one-element list. On SUCCESS with data, inLibrary becomes true only if a
        // returned contentId equals the show's. On failure or null data, the previous value stays.
        val stateResult = getStateFavoriteUseCase.fetchFavoriteStates(listOf(show))
        if (stateResult.status == Status.SUCCESS && stateResult.data != null) {
            val favorites = stateResult.data!!
            val favoriteIds = favorites.map { favorite -> favorite.contentId }
            inLibrary = favoriteIds.contains(show.contentId)
        }
        updateLoadingState()
    }

    private fun updateLoadingState() {
        loadingState.postValue(if (inLibrary) RemoveFromLibraryItem else AddToLibraryItem)
    }

    /**
     * Starts a new load. This must be called before selections are expected, because it clears the
     * adopted show.
     */
    fun loadVideoParent(
        slug: String,
        forceReload: Boolean,
        selectHomeScreenModule: Boolean,
    ) {
        // Cleared before binding so that the next onContentSelected adopts the newly loaded show
        // instead of keeping the old one.
        currentVideoParent = null
        pagingSource.bindLiveData(
            contentLiveData,
            retryLiveData,
            emptyLiveData,
            this,
            slug,
            isVideoParentEnabled(),
            true,
        )
        // forceReload and selectHomeScreenModule are passed unchanged to the base loadData.
        loadData(pagingSource, forceReload, selectHomeScreenModule)
    }

    fun isVideoParentEnabled(): Boolean =
        featureFlagService.isFeatureEnabled(RelatedVideosFeature(TypologyEnum.VIDEO_PARENT))

    override fun onContentSelected(dto: ContentDto?) {
        super.onContentSelected(dto)
        if (currentVideoParent === null) {
            currentVideoParent = dto as? VideoParentDto
            updateLiveData(currentVideoParent)
        }
    }

    override val loadStrategy: ContentFilter get() = contentFilter

    /**
     * The library check is launched even for a null show. In that case manageLibrary returns early
     * but still posts a state. The presenter binding and the LiveData update happen only for a
     * real VideoParentDto.
     */
    private fun updateLiveData(dto: ContentDto?) {
        val videoParent = dto as? VideoParentDto
        viewModelScope.launch {
            manageLibrary(videoParent)
        }
        videoParent?.let { show ->
            resumeUiManager.bindVideo(viewModelScope, show)
            videoParentLiveData.value = show
        }
    }

    /**
     * For example, with a CardOneItemUiState whose primaryInfo is null, the show title is used.
     * Any other card type also falls back to the title.
     */
    private fun updateTitle(item: CardItemUiState?) {
        val value =
            (item as? CardOneItemUiState)?.primaryInfo ?: videoParentLiveData.value?.title
        combinedState.value = value
    }

    /**
     * The equality check skips re-setting an unchanged subtitle, so observers are not notified
     * twice when both sources fire.
     */
    private fun updateSubtitle(item: CardItemUiState?) {
        val subtitleEvent =
            (item as? CardOneItemUiState)?.secondaryInfo
                ?: buildSubtitle(resourceService.context, videoParentLiveData.value)
        if (subtitle.value != subtitleEvent) {
            subtitle.value = subtitleEvent
        }
    }

    /**
     * A card is kept only when it is a CardOneItemUiState with isVideo true and isLaunchAutoplay
     * is true. Any other case stores null, which returns title and subtitle to the show's values.
     */
    fun selectContent(
        isLaunchAutoplay: Boolean,
        item: CardItemUiState?,
    ) {
        selectedContent.value =
            if ((item as? CardOneItemUiState)?.isVideo == true && isLaunchAutoplay) item else null
    }

    private fun buildSubtitle(context: Context, show: VideoParentDto?): String? =
        MediaDescriptionFormatter.buildDescription(
            context,
            show?.description,
            show?.castDetailsDto,
        )

    fun clearNavigation() {
        val new = VideoParentDialogRequested
        events.postValue(new)
    }

    /**
     * Remembers the chosen index for getPosition and tells the paging source which season id to
     * use.
     */
    fun selectPosition(position: Int, id: String) {
        this.position = position
        pagingSource.setSelectedSeasonId(id)
    }

    fun getPosition(): Int = position

    /**
     * When hasValidSession is true, a LandOnHomeSetting(false) event is posted instead of changing
     * the library.
     */
    fun toggleLibrary() {
        if (hasValidSession()) {
            val new = LandOnHomeSetting(false)
            events.postValue(new)
        } else {
            // Nothing happens until a show has been adopted.
            val show = videoParentLiveData.value ?: return
            if (libraryJob?.isActive == true) {
                libraryJob?.cancel()
            }
            libraryJob =
                viewModelScope.launch {
                    // SyncItem is shown while the call runs. updateLoadingState then replaces it
                    // with the item that matches inLibrary. A failed call leaves inLibrary
                    // unchanged, so the earlier item comes back.
                    loadingState.postValue(SyncItem)
                    if (!inLibrary) {
                        val result = addToLibraryUseCase.canFavorite(show)
                        if (result.status == Status.SUCCESS) {
                            inLibrary = true
                        }
                    } else {
                        val result = deleteFavoriteUseCase.checkFavorite(show)
                        if (result.status == Status.SUCCESS) {
                            inLibrary = false
                        }
                    }
                    updateLoadingState()
                }
        }
    }
}
