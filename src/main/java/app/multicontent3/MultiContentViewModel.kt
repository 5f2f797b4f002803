/*
 * Base view model for a paged screen of content cards that keeps a cache of replaced card states
 * and lays it over the paged data. updatePagingSource builds the pager and then the combined flow.
 * Whenever a state is upserted or replaced, that flow re-emits with cached states substituted by
 * id. Resolved reference content rebuilds the matching entry of the initial states, and
 * complete-info results replace cache entries. startListening must be called to collect browse and
 * refresh states, which drive the refresh timer and refreshNeededLiveData for the subclass's
 * family type or default page key.
 */
package app.multicontent3

import content.LazyContentLoader
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import dialog.ExclusiveContentDialogService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import browse.BrowseStateCache
import state.RefreshStateObserver
import player.PlayerController
import app.cardstate.ContainerUiState
import app.cardstate.ReferenceCardItem
import app.cardstate.UiState2
import app.carousel.ContentListUiStateFactory
import app.moremenu.command.CommandConfiguration
import app.moremenu.command.ShareContentCommand
import app.multicontent2.BaseMultiContentPagingSource
import app.multicontent2.CompleteInfoService
import app.multicontent2.ContentListTransformer
import outline.PositionLabeler
import annotations.Keep2
import clock.Clock
import app.config2.AppConfigSource
import app.paging.PagingViewModel

/**
 * Subclasses tune behaviour through the open hooks near the end: getFamilyType, getDefaultPageKey,
 * isBrowseEnabled and isPreviewMode. By default these are UNKNOWN, an empty string, false and
 * false, so browse-driven refresh stays off.
 */
@Keep2
abstract class MultiContentViewModel constructor(
        private val lazyLoadContentUseCase: LazyContentLoader,
        private var pagingSource: BaseMultiContentPagingSource,
        private val getCompleteInfoService: CompleteInfoService,
        private val configService: AppConfigSource,
        exclusiveContentDialogService: ExclusiveContentDialogService? = null,
        private val browseStateService: BrowseStateCache? = null,
        private val refreshStateService: RefreshStateObserver? = null,
        private val referenceEntitiesDataSource: PlayerController? = null,
        private val multiContentStateMapper: ContentListUiStateFactory? = null,
        private val shareCommand: ShareContentCommand,
        val clock: Clock,
        val advertisementPositionResolver: PositionLabeler
) : PagingViewModel<UiState2>(exclusiveContentDialogService = exclusiveContentDialogService), ContentListTransformer {

    /**
     * Until setUpdatedMultiContentUiStates or createPagingUpdatedFlow runs,
     * getUpdatedMultiContentUiStates throws UninitializedPropertyAccessException.
     */
    private lateinit var _updatedMultiContentUiStates: Flow<PagingData<UiState2>>

    /**
     * Only the first non-null content is stored here. Later contents are merged into it through
     * mergeAssociatedEntities rather than replacing it.
     */
    var currentContent: ContentDto? = null
        private set

    /**
     * Holds the last non-null slug, because setContentSlug leaves it unchanged when the slug is
     * null.
     */
    private var currentSlug: String? = null

    /**
     * The job is kept so that each listen call cancels the previous collector before launching a
     * new one.
     */
    private var browseStateJob: Job? = null

    private var refreshStateJob: Job? = null

    /**
     * Passed to the state mapper as hasStickyContent. While true, it also keeps
     * refreshNeededLiveData false.
     */
    private var isContentLoading: Boolean = false

    private var isActive: Boolean = false

    val isContentLoadingState: Boolean
        get() = isContentLoading

    val isActiveState: Boolean
        get() = isActive

    /**
     * Positions in this list are used as indexInList when a resolved reference rebuilds a state.
     * The rebuilt state is written back at the same index.
     */
    private var initialStates: MutableList<UiState2>? = null

    /**
     * Get livedata to observe current content being viewed.
     */
    val contentLiveData = MutableLiveData<ContentDto?>()

    /**
     * A null slug is published as an empty string.
     */
    private val contentSlugLiveData = MutableLiveData<String>()

    val refreshNeededLiveData = MutableLiveData<Boolean>()

    /**
     * Handed to the paging source with getDataLiveData(): each content it loads goes to setContent,
     * and each list of states it publishes to setInitialStates.
     */
    val loadedContentLiveData = MutableLiveData<ContentDto>()

    private val enabled: Boolean = true

    open fun setContent(content: ContentDto?) {
        setOrMergeContent(content)
        setContentSlug(content?.contentSlug)
    }

    private fun setOrMergeContent(content: ContentDto?) {
        if (currentContent == null)
            currentContent = content
        else
            mergeAssociatedEntities(content)
    }

    private fun setContentSlug(slug: String?) {
        slug?.let {
            currentSlug = it
        }
        if (contentSlugLiveData.value != slug)
            contentSlugLiveData.value = if (slug != null) slug else ""
    }

    fun getContentSlugLiveData(): LiveData<String> {
        return contentSlugLiveData
    }

    /**
     * A cache matched by id. Any entry here overrides the paging item with the same id in
     * currentCachedContent.
     */
    private val multiContentUiStates = ArrayList<UiState2>()

    /**
     * These two flows only act as triggers for the combine in createPagingUpdatedFlow. A StateFlow
     * drops an emission equal to its current value, so emitting an equal list again does not
     * re-map the paging data.
     */
    private val addedStatesFlow = MutableStateFlow<List<UiState2>>(listOf())

    private val updatedStatesFlow = MutableStateFlow<List<UiState2>>(listOf())

    val cacheDuration: Long = configService.appConfig.contentRefDuration

    val defaultBrowseKey: String = ""

    /**
     * The collectors and observers are registered before any paging flow exists. Resolutions and
     * complete-info results that arrive early still land in the cache and apply once the combined
     * flow is built.
     */
    init {
        observeReferenceEntitiesResolution()
        observeCompleteInfoFetch()
        loadedContentLiveData.observeForever { setContent(it) }
        getDataLiveData().observeForever { setInitialStates(it) }
    }

    private fun observeReferenceEntitiesResolution() {
        viewModelScope.launch {
            referenceEntitiesDataSource?.getResolutionFlow()?.collect { content ->
                buildStateFromResolvedReference(content)
            }
        }
    }

    /**
     * Example: initialStates is [A, B, C] and B holds a reference card. A resolved DTO with B's id
     * gives position 1, and the rebuilt B' is stored at index 1. B' is then upserted, so the
     * paging data re-emits with B' in B's place.
     */
    private suspend fun buildStateFromResolvedReference(contentDto: ContentDto) {
        initialStates?.firstOrNull { state -> state.id == contentDto.id }?.takeIf { state -> state.hasReferenceEntities() }?.let { initialState ->
            val position = initialStates?.indexOf(initialState) ?: -1
            if (position > -1) {
                val updatedState = when (contentDto) {
                    is ContentListDto -> {
                        // A carousel keeps its own presentation format. The resolved list is
                        // copied with that format, so resolution does not change how the carousel
                        // is drawn.
                        val updatedContainerStyle = when (initialState) {
                            is ContainerUiState.CarouselUiState -> {
                                val newPresentationType = initialState.presentationFormatEnum
                                val updatedContent = contentDto.copy(presentationFormatEnum = newPresentationType)
                                // If withBase does not return a ContentListDto, the unmodified
                                // resolved DTO is used.
                                updatedContent.withBase(contentDto) as ContentListDto? ?: contentDto
                            }

                            else -> contentDto
                        }
                        multiContentStateMapper?.createUiState(
                                contentListUi = ContentListUI(updatedContainerStyle, null, isPreviewMode()),
                                indexInList = position,
                                extraData = initialState.extraDataOf(),
                                resolutionTimestamp = clock.currentTimeMillis(),
                                hasStickyContent = isContentLoading
                        )

                    }

                    else -> multiContentStateMapper?.updateUiStateWithContent(
                            previousState = initialState,
                            contentDto = contentDto,
                            indexInList = position,
                            allowFullScreenCard = isPreviewMode(),
                            extraData = initialState.extraDataOf(),
                            resolutionTimestamp = clock.currentTimeMillis(),
                            hasStickyContent = isContentLoading
                    )
                }
                // The result is null when no mapper was supplied, and then neither the initial
                // states nor the cache change.
                updatedState?.let {
                    initialStates?.set(position, it)
                    upsertUiState(it)
                }
            }
        }
    }


    /**
     * For containers, the extra data comes only from the first item, and only when that item is a
     * reference card.
     */
    private fun UiState2.extraDataOf() = when (this) {
        is ReferenceCardItem -> extraData
        is ContainerUiState.CarouselUiState -> {
            (items.firstOrNull() as? ReferenceCardItem)?.extraData
        }

        is ContainerUiState.ComboUiState -> {
            (items.firstOrNull() as? ReferenceCardItem)?.extraData
        }

        else -> null
    }

    /**
     * States that return false here are never rebuilt from resolved content.
     */
    private fun UiState2.hasReferenceEntities() = when (this) {
        is ReferenceCardItem -> true
        is ContainerUiState.CarouselUiState -> items.any { it is ReferenceCardItem }
        is ContainerUiState.ComboUiState -> items.any { it is ReferenceCardItem }
        else -> false
    }

    /**
     * A copy is kept, so the index writes made during reference resolution do not touch the
     * caller's list. Passing null clears it.
     */
    open fun setInitialStates(states: List<UiState2>?) {
        initialStates = states?.toMutableList()
    }

    /**
     * cachedIn in viewModelScope shares one paging stream between collectors and keeps its loaded
     * pages while the view model lives.
     */
    private fun createPagingFlow() =
            Pager(
                    config = pagingSource.getPagingConfig(),
                    pagingSourceFactory = { pagingSource }
            )
                    .flow
                    .cachedIn(viewModelScope)


    /**
     * Re-emits the paging data whenever a state is added or replaced, substituting the cached states.
     */
    fun createPagingUpdatedFlow() {
        // The values of the two state flows are ignored. Any emission from the three flows re-maps
        // the latest paging data through the cache.
        setUpdatedMultiContentUiStates(combine(getPagingFlow(), addedStatesFlow, updatedStatesFlow) { pagingData, _, _ ->
            pagingData.map { content ->
                currentCachedContent(content)
            }
        })
    }

    private suspend fun loadLazyContents(list: List<ContentListDto>?) = lazyLoadContentUseCase.loadLazyContent(list, viewModelScope)

    fun getCurrentPagingSource(): BaseMultiContentPagingSource {
        return pagingSource
    }

    /**
     * A matching id is replaced in place, and any other state is appended. Either way the state is
     * announced on addedStatesFlow.
     */
    private suspend fun upsertUiState(multiContentUiState: UiState2) {
        val index = multiContentUiStates.indexOfFirst { state -> state.id == multiContentUiState.id }
        if (index > -1) {
            multiContentUiStates[index] = multiContentUiState
        } else {
            multiContentUiStates.add(multiContentUiState)
        }
        addedStatesFlow.emit(listOf(multiContentUiState))
    }

    /**
     * The new source is always stored. The pager and combined flow are rebuilt only when
     * shouldFetch allows it, so the displayed flow can keep using the old source.
     */
    fun updatePagingSource(pagingSource: BaseMultiContentPagingSource, isVisibleToUsers: Boolean, isPaginationActive: Boolean) {
        this.pagingSource = pagingSource
        if (shouldFetch(isVisibleToUsers, isPaginationActive)) {
            val flow = createPagingFlow()
            setPagingFlow(flow)
            createPagingUpdatedFlow()
        }
    }

    private fun listenToBrowseStateService() {
        browseStateJob?.cancel()
        browseStateJob = viewModelScope.launch {
            browseStateService?.observeStates()?.collect { browseState ->
                if (browseState.browseKey == getFamilyType().value || browseState.browseKey == getDefaultPageKey()) {
                    onBrowseStateChanged(browseState)
                }
            }
        }
    }


    private fun listenToRefreshStateService() {
        refreshStateJob?.cancel()
        refreshStateJob = viewModelScope.launch {
            refreshStateService?.observeStates()?.collect { refreshState ->
                if (refreshState.refreshKey == getFamilyType().value || refreshState.refreshKey == getDefaultPageKey()) {
                    // If browse is disabled or content is loading, this posts false rather than
                    // skipping the update.
                    refreshNeededLiveData.value = isBrowseEnabled() && !isContentLoading
                }
            }
        }
    }

    /**
     * The replaced entry moves to the end of the cache, which is harmless because every lookup is
     * by id.
     */
    private suspend fun replaceUiState(newState: UiState2) {
        val itemState = multiContentUiStates.find { it.id == newState.id }
        itemState?.let { multiContentUiStates.remove(it) }
        multiContentUiStates.add(newState)
        updatedStatesFlow.emit(listOf(newState))
    }

    private fun observeCompleteInfoFetch() {
        viewModelScope.launch {
            getCompleteInfoService.state.collect { newState ->
                replaceUiState(newState)
            }
        }
    }

    /**
     * When browse is enabled, the timer counts from the browse state's last saved time. Otherwise
     * any running timer is cancelled and the refresh flag is cleared.
     */
    open fun onBrowseStateChanged(browseState: BrowseState) {
        if (isBrowseEnabled()) {
            refreshStateService?.startRefreshTimer(browseState.browseKey, browseState.lastSavedTime, viewModelScope)
        } else {
            refreshStateService?.cancelRefreshTimer()
            refreshNeededLiveData.value = false
        }
    }

    fun onCompleteInfoFetchNeeded(multiContentUiState: UiState2) {
        // The service is started in this scope before the state is queued. The results come back
        // through the collector in observeCompleteInfoFetch.
        getCompleteInfoService.start(viewModelScope)
        viewModelScope.launch {
            getCompleteInfoService.loadItemState(multiContentUiState)
        }
    }

    fun onReferenceResolutionNeeded(itemId: String) {
        viewModelScope.launch {
            // The resolved content arrives later on the resolution flow collected at init, not as
            // a return value.
            referenceEntitiesDataSource?.requestResolution(listOf(itemId))
        }
    }

    /**
     * With no cached state for the id, the paging item is shown unchanged.
     */
    private fun currentCachedContent(item: UiState2): UiState2 {
        return multiContentUiStates.find { uiItem -> uiItem.id == item.id } ?: item
    }

    open fun onFamilyTypeChanged(familyType: FamilyTypeEnum) {}

    open fun getFamilyType(): FamilyTypeEnum = FamilyTypeEnum.UNKNOWN

    open fun startRefreshTracking() {
        // Tracking starts only when the flag is explicitly false, so a flag that was never set
        // (null) starts nothing.
        if (isBrowseEnabled() && refreshNeededLiveData.value == false) {
            val familyType = getFamilyType()
            var browseKey: String = getDefaultPageKey()
            var browseTime = 0L
            // A known family type uses its value and stored family time. Otherwise the default
            // page key and its stored time are used. Example: UNKNOWN with a blank key starts a
            // timer for "" from 0.
            if (familyType != FamilyTypeEnum.UNKNOWN) {
                browseTime = browseStateService?.getFamilyTime(familyType) ?: 0L
                browseKey = familyType.value
            } else {
                // A key of only spaces is reset to "" with time 0, skipping the lookup.
                if (browseKey.isNotBlank()) {
                    browseTime = browseStateService?.getTime(browseKey) ?: 0L
                } else {
                    browseKey = ""
                }
            }
            refreshStateService?.startRefreshTimer(browseKey, browseTime, viewModelScope)
        }
    }

    open fun stopRefreshTracking() {
        if (isBrowseEnabled()) {
            refreshStateService?.cancelRefreshTimer()
        }
    }

    open fun getDefaultPageKey(): String = ""

    open fun isBrowseEnabled() = false

    open fun isPreviewMode() = false

    /**
     * Lazy list contents are loaded in viewModelScope, so the work is cancelled when the view
     * model is cleared.
     */
    override suspend fun transformListContents(listToTransform: List<ContentListDto>?) = loadLazyContents(listToTransform)

    fun shareContent(contentDto: ContentDto) {
        shareCommand.execute(
                CommandConfiguration(
                        contentDto = contentDto, coroutineScope = viewModelScope
                )
        )
    }

    /**
     * Calling this again cancels the earlier collectors and starts new ones.
     */
    fun startListening() {
        listenToBrowseStateService()
        listenToRefreshStateService()
    }

    fun setContentLoading(isLoading: Boolean) {
        isContentLoading = isLoading
    }

    fun setActiveState(active: Boolean) {
        isActive = active
    }

    fun setUpdatedMultiContentUiStates(value: Flow<PagingData<UiState2>>) {
        _updatedMultiContentUiStates = value
    }

    fun getUpdatedMultiContentUiStates(): Flow<PagingData<UiState2>> = _updatedMultiContentUiStates

    /**
     * Set when the screen navigates away and cleared when it comes back, so that one return
     * reloads it once.
     */
    private var refreshOnResume = false

    fun shouldRefreshOnResume(): Boolean = refreshOnResume

    fun setShouldRefreshOnResume(refresh: Boolean) {
        refreshOnResume = refresh
    }

    /**
     * Merge the new associated entities into the current content's, skipping those already present.
     */
    private fun mergeAssociatedEntities(content: ContentDto?) {
        val oldAssociatedEntities = currentContent?.associatedEntities?.toMutableList()
        content?.associatedEntities?.let {
            val filteredNewEntities = it.filter { newEntity ->
                oldAssociatedEntities != null &&
                        oldAssociatedEntities.none { oldEntity -> oldEntity.slug == newEntity.slug }
            }
            oldAssociatedEntities?.addAll(filteredNewEntities)
        }
        oldAssociatedEntities?.let {
            // A new list is assigned, so a holder of the previous list does not see the merged
            // entities.
            currentContent?.associatedEntities = it
        }
    }
}
