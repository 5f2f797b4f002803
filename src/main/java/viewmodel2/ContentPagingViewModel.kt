package viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.auth.OttAuthenticationService
import app.cardstate.UiState2
import app.config2.AppConfigSource
import app.content2.ContentFilter
import app.livestream.LiveProgramResolver
import app.multicontent2.ContentListTransformer
import app.paging.LoadStateListener
import app.paging.LoadStateObserver
import app.paging.SlugPagingSource
import app.permission.PermissionGroupChecker
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import content.LazyContentLoader
import features.FeatureChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Base of the screens that page a slug's content lists (lives, movies, special page, video parent).
 * A subclass binds its paging source to contentLiveData (the loaded content), retryLiveData (the
 * rows) and emptyLiveData, with itself as the transformer, then calls loadData. The transformer
 * lazy-loads the lists and keeps what the subclass's loadStrategy supports.
 */
abstract class ContentPagingViewModel(
    private val lazyLoadContentUseCase: LazyContentLoader,
    pagingSource: SlugPagingSource<UiState2>,
    authService: OttAuthenticationService,
    permissionService: PermissionGroupChecker,
    configService: AppConfigSource,
    featureFlagService: FeatureChecker,
    liveProgramResolverService: LiveProgramResolver,
) : AuthViewModel(authService, permissionService, configService, featureFlagService), ContentListTransformer {

    val contentLiveData = MutableLiveData<ContentDto>()
    val retryLiveData = MutableLiveData<List<UiState2>>()
    val emptyLiveData = MutableLiveData<Boolean>()
    val pagingLiveData = MutableLiveData<PagingData<UiState2>>()
    val progressLiveData = MutableLiveData<Boolean>()

    /** The list adapter's load states: errors to errorLiveData, loading to loadingLiveData, refreshing to progressLiveData. */
    private val loadStateHolder = LoadStateObserver(errorLiveData, loadingLiveData, progressLiveData)

    fun getLoadStateHolder(): LoadStateListener = loadStateHolder

    abstract val loadStrategy: ContentFilter

    private var pagingJob: Job? = null

    /**
     * Fetches again unless data should persist, a load already ran and no refresh was asked for.
     */
    fun shouldFetch(shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean =
        !shouldPersistData || shouldRefreshData || pagingJob == null

    /**
     * Pages the bound source into pagingLiveData, replacing any earlier load.
     */
    fun loadData(pagingSource: SlugPagingSource<UiState2>, forceRefresh: Boolean, persistData: Boolean) {
        if (!shouldFetch(forceRefresh, persistData)) return
        pagingJob?.cancel()
        val flow = Pager(config = pagingSource.getPagingConfig(), pagingSourceFactory = { pagingSource })
            .flow
            .cachedIn(viewModelScope)
        pagingJob = viewModelScope.launch {
            flow.collectLatest { pagingLiveData.value = it }
        }
    }

    open fun onContentSelected(dto: ContentDto?) {}

    open fun onItemsChanged(items: List<UiState2>?) {}

    open fun onPageReady() {}

    /** Content whose permission groups the user holds none of is offered an upgrade. */
    fun requiresUpgrade(content: ContentDto): Boolean = !permissionService.hasPermissionGroups(content.permissionGroups)

    override suspend fun transformListContents(listToTransform: List<ContentListDto>?): List<ContentListDto>? =
        lazyLoadContentUseCase.loadLazyContent(listToTransform, viewModelScope)
            ?.mapNotNull { loadStrategy.filter(it) }
}
