/*
 * Holds the state of a video detail screen as LiveData: the parent video, its title, whether
 * season zero is shown, season episode cards, related content and an ad. reloadContent clears the
 * related and season lists and starts the paging source. When the base class then calls setContent
 * and setInitialStates, the stored parent is pushed to these LiveData in a fixed order. Subclasses
 * supply the flags for sharing, related content and season zero, and handle navigation, analytics
 * and exclusive-content dialogs.
 */
package app.lifecycle2

import ads.AdManagerService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.cardstate.ItemUiState
import app.cardstate.UiState2
import app.carousel.ContentListUiStateFactory
import app.config2.AppConfigSource
import app.content.model.SeasonDto
import app.content.model.VideoContentDto
import app.feature.LibraryFeature
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import app.multicontent3.MultiContentViewModel
import clock.Clock
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.getAutomaticColorRes
import content.LazyContentLoader
import dialog.ExclusiveContentDialogService
import features.FeatureChecker
import outline.PositionLabeler

abstract class MediaDetailViewModel<T : VideoContentDto>(
    private val showPagingSource: BaseContentListViewModel<T>,
    getCompleteInfoService: CompleteInfoService,
    lazyLoadContentUseCase: LazyContentLoader,
    private val featureFlagService: FeatureChecker,
    exclusiveContentDialogService: ExclusiveContentDialogService,
    private val multiContentStateMapper: ContentListUiStateFactory,
    shareCommand: ShareContentCommand,
    clock: Clock,
    configService: AppConfigSource,
    advertisementPositionResolver: PositionLabeler,
    val adManagerService: AdManagerService
) : MultiContentViewModel(
        lazyLoadContentUseCase = lazyLoadContentUseCase,
        pagingSource = showPagingSource,
        getCompleteInfoService = getCompleteInfoService,
        configService = configService,
        exclusiveContentDialogService = exclusiveContentDialogService,
        shareCommand = shareCommand,
        clock = clock,
        advertisementPositionResolver = advertisementPositionResolver
    ) {

    /**
     * Set by setContent and kept here until setInitialStates publishes it through
     * applyParentContent.
     */
    private var parentContent: T? = null

    val parentContentLiveData = MutableLiveData<T?>()
    val titleLiveData = parentContentLiveData.map(ShowTitleMapper)
    val seasonZeroLiveData = parentContentLiveData.map(SeasonZeroCheck())
    /**
     * Null means not yet built. updateSeasonEpisodes fills it only while it is null, and
     * reloadContent resets it.
     */
    val seasonEpisodesLiveData: MutableLiveData<List<app.cardstate.CardItemUiState>?> = MutableLiveData()
    /**
     * Null means not yet built. It is filled at most once per load, and only when related content
     * is enabled.
     */
    val relatedContentsLiveData: MutableLiveData<List<UiState2>?> = MutableLiveData()
    val advertisementLiveData = MutableLiveData<ItemUiState.AdItemUiState?>()

    abstract fun isShareEnabled(): Boolean

    abstract fun isRelatedEnabled(): Boolean

    abstract fun shouldHideSeasonZero(): Boolean

    abstract fun onExclusiveDialogRequested()

    abstract fun navigateToUrl(url: String)

    abstract fun trackAnalytics(analytics: AnalyticsDto)

    // True unless a season numbered 0 exists; then the subclass decides.
    private inner class SeasonZeroCheck : (T?) -> Boolean {
        override fun invoke(parentContentDto: T?): Boolean {
            // For example, a parent with seasons 0 and 1 gives shouldHideSeasonZero(). A parent
            // with seasons 1 and 2, or with no seasons, gives true.
            return parentContentDto?.seasons?.contents?.filterIsInstance<SeasonDto>()
                ?.firstOrNull { it.seasonNumber == 0L }
                ?.let { shouldHideSeasonZero() } ?: true
        }
    }

    private fun buildRelatedContents(parentContentDto: T?): List<UiState2> {
        // Each copied related list is tagged with the parent's pfuId as its slug and given the
        // parent's automatic color.
        val slug = parentContentDto?.pfuId ?: ""
        // Only ContentListDto entries are kept. With no parent or no related contents, the result
        // is an empty list.
        return parentContentDto?.relatedContents?.contents?.filterIsInstance<ContentListDto>()
            ?.map { it.copy().withBase<ContentListDto>(it).apply { this.slug = slug } }?.map { ContentListUI(it, getAutomaticColorRes(parentContentDto)) }?.let { contentList ->
                multiContentStateMapper.createUiStates(contentList)
            } ?: mutableListOf<UiState2>()
    }

    private fun isRelatedEmpty() = relatedContentsLiveData.value == null

    private fun isSeasonEpisodesEmpty() = seasonEpisodesLiveData.value == null

    private fun clearRelatedContents() {
        relatedContentsLiveData.value = null
    }

    private fun clearSeasonEpisodes() {
        seasonEpisodesLiveData.value = null
    }

    private fun updateAdvertisement(parentContentDto: T?) {
        // Without an ad on the parent, the previous ad value stays. A factory result that isn't an
        // ad state sets it to null.
        parentContentDto?.advertisement?.let {
            val advertisementUI = ContentListUI(it, null)
            advertisementLiveData.value =
                multiContentStateMapper.createUiState(advertisementUI) as? ItemUiState.AdItemUiState
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. Ad and related contents are set before the
     * parent, so observers of parentContentLiveData can already read them. Season episodes are set
     * after.
     */
    private fun applyParentContent(parentContentDto: T?) {
        updateAdvertisement(parentContentDto)
        updateRelatedContents(parentContentDto)
        postParentContent(parentContentDto)
        updateSeasonEpisodes(parentContentDto)
        // Queued with postValue after all the direct setValue updates above, so it reaches
        // observers after them.
        dialogEvents.postValue(false)
    }

    private fun updateRelatedContents(parentContentDto: T?) {
        if (isRelatedEmpty() && isRelatedEnabled() && parentContentDto != null) {
            relatedContentsLiveData.value = buildRelatedContents(parentContentDto)
        }
    }

    private fun updateSeasonEpisodes(parentContentDto: T?) {
        if (isSeasonEpisodesEmpty() && parentContentDto != null) {
            seasonEpisodesLiveData.value = MediaDescriptionFormatter.buildSeasonEpisodeItems(parentContentDto, multiContentStateMapper)
        }
    }

    /**
     * Base setup runs first, then the parent stored by setContent is applied. If setContent hasn't
     * run, parentContent is null and only the dialog event is posted.
     */
    override fun setInitialStates(initialStatesUi: List<UiState2>?) {
        super.setInitialStates(initialStatesUi)
        applyParentContent(parentContent)
    }

    fun getEpisodesForSeason(selectedSeasonPosition: Int): List<UiState2> {
        return parentContentLiveData.value?.let {
            // The position indexes every entry of the season list, not only SeasonDto ones. A
            // position that holds a non-season entry gives an empty list.
            val season = it.seasons?.contents?.get(selectedSeasonPosition) as? SeasonDto
            // Episode lists without contents are dropped. Each remaining copy is tagged with the
            // parent's pfuId and color.
            season?.episodesLists?.filter { episodeList -> !episodeList.contents.isNullOrEmpty() }?.map { episodeList ->
                val copyList = episodeList.copy().withBase<ContentListDto>(episodeList).apply { slug = it.pfuId }
                ContentListUI(
                    data = copyList,
                    backgroundColor = getAutomaticColorRes(it)
                )
            }?.let { multiContentStateMapper.createUiStates(it) }
        } ?: emptyList()
    }

    fun isTypologyFeatureEnabled() =
        parentContentLiveData.value?.typology?.let {
            featureFlagService.isFeatureEnabled(LibraryFeature(it))
        } ?: false

    /**
     * Both lists are cleared first so that the next applyParentContent rebuilds them for the new
     * content.
     */
    fun reloadContent(slug: String?, isRefresh: Boolean, fromRetry: Boolean) {
        clearRelatedContents()
        clearSeasonEpisodes()
        showPagingSource.initialize(
            contentLiveData as MutableLiveData<ContentDto>,
            getDataLiveData(),
            getRefreshLiveData(),
            this,
            slug,
            isRelatedEnabled()
        )
        updatePagingSource(showPagingSource, isRefresh, fromRetry)
    }

    /**
     * A null parent leaves the previous value in place.
     */
    open fun postParentContent(parentContentDto: T?) {
        parentContentDto?.let {
            parentContentLiveData.value = it
        }
    }

    override fun setContent(copyDto: ContentDto?) {
        super.setContent(copyDto)
        // Only stored here. It reaches the LiveData when setInitialStates runs.
        parentContent = copyDto as? T
    }

    object ShowTitleMapper : (VideoContentDto?) -> String? {
        override fun invoke(parentContentDto: VideoContentDto?): String? {
            return parentContentDto?.title
        }
    }

    companion object
}
