/*
 * Turns search queries into carousel rows and a screen state. Each value set on queryData cancels
 * the running search. Queries that are blank, one character long or equal to the previous trimmed
 * query are then dropped. Results are split into a VideoParentDto row and a VideoDto row, mapped
 * to carousel UI states and published on rowsData, while stateData moves from INITIAL or LOADING
 * to a final outcome. refreshSearch and retrySearch clear the remembered query so the same text
 * runs again.
 */
package app.search

import ade.tv.main.data.FlowState
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.OttAuthenticationService
import app.cardstate.ContainerUiState
import app.carousel.ContentListUiStateFactory
import app.config2.AppConfigSource
import app.content2.ProgressionLoader
import app.multicontent3.filterNonEmptyLists
import app.permission.PermissionGroupChecker
import app.search3.SearchSource
import app.ui.context.ContextProvider
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.ConsumableEvent
import com.sydarix.tvaplus.R
import features.FeatureChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewmodel2.AuthViewModel

class SearchVm(
    private val searchUseCase: SearchSource<List<ContentDto>>,
    private val progressionLoader: ProgressionLoader,
    private val resourceService: ContextProvider,
    authService: OttAuthenticationService,
    permissionService: PermissionGroupChecker,
    configService: AppConfigSource,
    featureFlagService: FeatureChecker,
    private val multiContentStateMapper: ContentListUiStateFactory
): AuthViewModel(authService, permissionService, configService, featureFlagService) {

    /**
     * Coroutine of the search in flight, reset to null when it completes.
     */
    private var searchJob: Job? = null
    private var pendingSearchJob: Job? = null
    /**
     * Trimmed text of the last accepted query, used to drop repeats; refresh and retry clear it so
     * the same text is searched again.
     */
    private var lastQuery: String? = null

    val rowsData = MutableLiveData<List<ContainerUiState.CarouselUiState>?>()
    val stateData = MutableLiveData<FlowState>(FlowState.INITIAL)
    val queryData = MutableLiveData<String?>()

    init {
        // Every value set on queryData starts a search, with no lifecycle owner needed.
        queryData.observeForever { query ->
            logInfo("query=$query")
            search(query = query)
        }
    }

    /**
     * Splits the flat result list by type into at most two rows, VideoParentDto items first and
     * then VideoDto items; other types are logged and dropped, and a null list gives an empty
     * result.
     */
    private fun groupResults(listToFilter: List<ContentDto>?): List<ContentListDto> {
        return mutableListOf<ContentListDto>().apply {
            listToFilter?.let { list ->
                val emissions = mutableListOf<ContentDto>()
                val episodes = mutableListOf<ContentDto>()
                for (it in list) {
                    when (it) {
                        is VideoParentDto -> emissions.add(it)
                        is VideoDto -> episodes.add(it)
                        else -> logInfo("Could not fit search result $it")
                    }
                }
                // Empty groups get no row, so three VideoDto results yield a single row titled by
                // search_result_row_episodes.
                if (emissions.isNotEmpty()) add(createRow(emissions, R.string.search_result_row_emissions))
                if (episodes.isNotEmpty()) add(createRow(episodes, R.string.search_result_row_episodes))
            }
        }
    }

    private fun createRow(contents: List<ContentDto>, @StringRes titleRes: Int): ContentListDto {
        return ContentListDto(
            contents, ContentListTypeEnum.STANDARD, "", null, null, false
        ).apply {
            this.label = resourceService.getString(titleRes)
            // The row's slug is taken from its first content, or is empty for an empty list.
            this.slug = contents.firstOrNull()?.slug.orEmpty()
        }
    }

    /**
     * Drops empty lists, maps the rest to UI states and keeps only carousel states; any other
     * state the factory returns is discarded.
     */
    private fun updateRows(list: List<ContentListDto>) {
        rowsData.value = multiContentStateMapper.createUiStates(
            list.filterNonEmptyLists().map { ContentListUI(data = it, null) }
        ).filterIsInstance<ContainerUiState.CarouselUiState>()
    }

    private fun search(query: String?, showLoading: Boolean = true) {
        pendingSearchJob?.cancel()
        searchJob?.cancel()

        // Trimmed text is compared, so "news " after "news" does nothing.
        if (query?.trim() == lastQuery) return
        lastQuery = query?.trim()

        // Null, blank and single-character queries reset to INITIAL with no rows instead of
        // searching; " a " trims to length 1.
        if (query.isNullOrBlank() || query.trim().length == 1) {
            rowsData.value = null
            stateData.value = FlowState.INITIAL
            return
        }

        // With showLoading false the current rows stay in rowsData until an outcome is set.
        if (showLoading) {
            rowsData.value = null
            stateData.value = FlowState.LOADING
        }

        searchJob = viewModelScope.launch {
            // The untrimmed query is sent to the search source, although lastQuery holds the
            // trimmed text.
            val result = searchUseCase.search(query)
            val list = groupResults(result.data)

            // An error clears the rows and emits the exception once through errorLiveData.
            if (result.status == Status.ERROR) {
                rowsData.value = null
                stateData.value = FlowState.FAILURE
                errorLiveData.value = ConsumableEvent(result.exception)
            } else if (searchUseCase.isEmpty(list)) {
                stateData.value = FlowState.SUCCESS_EMPTY
            } else {
                // saveProgress finishes before the rows are mapped and published.
                saveProgress(list)
                updateRows(list)
                stateData.value = FlowState.SUCCESS
            }
            searchJob = null
        }
    }
    private suspend fun saveProgress(data: List<ContentListDto>?) {
        data?.let { if (!hasValidSession()) progressionLoader.updateProgressionForPage(it) }
    }

    /**
     * Re-runs the current query without the loading state.
     */
    fun refreshSearch() {
        lastQuery = null
        search(query = queryData.value, showLoading = false)
    }

    /**
     * Re-runs the current query with the loading state, for example after a FAILURE.
     */
    fun retrySearch() {
        lastQuery = null
        search(query = queryData.value)
    }
}
