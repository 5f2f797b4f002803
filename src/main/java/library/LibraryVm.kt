/*
 * Backs a library screen: loadLibrary runs at construction and, when authService reports no login,
 * fetches a page of library items and the entity details for the configured slug concurrently. It
 * merges whichever results succeeded into carousel UI states posted to contentListLive. Mediator
 * LiveData fields watch loadingLive() and contentListLive, recompute the empty-state flags on
 * every change and refresh permissionLive. When authService reports a login, no request is made
 * and an empty list set is built right away.
 */
package library

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.OttAuthenticationService
import app.cardstate.ContainerUiState
import app.carousel.ContentListUiStateFactory
import app.config2.AppConfigSource
import app.content2.ProgressionLoader
import app.library5.ContentLibrary
import app.multicontent3.filterNonEmptyLists
import app.permission.PermissionGroupChecker
import app.ui.context.ContextProvider
import app.usecase.FetchLibraryContentUseCase as AppHelper
import progression.GetCdsEntityDetailsUseCase
import com.sydarix.qub.cds.android.service.SchemaEnum
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.tvaplus.R
import features.FeatureChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import viewmodel2.AuthViewModel

/**
 * Manages logic around fetching content and content list data for the Library UI.
 */
class LibraryVm(
    authService: OttAuthenticationService,
    private val fetchLibraryContentUseCase: ContentLibrary,
    private val getCdsEntityDetailsUseCase: GetCdsEntityDetailsUseCase,
    private val progressionLoader: ProgressionLoader,
    permissionService: PermissionGroupChecker,
    private val appHelper: AppHelper,
    private val resourceService: ContextProvider,
    configService: AppConfigSource,
    featureFlagService: FeatureChecker,
    private val multiContentStateMapper: ContentListUiStateFactory,
) : AuthViewModel(
    authService,
    permissionService,
    configService,
    featureFlagService,
) {
    /**
     * Handle of the running fetch; loadLibrary cancels it before starting another, which also
     * cancels both async children.
     */
    private var loadJob: Job? = null
    /**
     * Slug passed to the entity details request, read once from the app config when the view model
     * is created.
     */
    private val librarySlug: String = configService.appConfig.resumePlayingSlug

    /**
     * This and the next two mediators are each written by every updateEmptyState call, whichever
     * source fired, so their values stay consistent with each other.
     */
    val libraryEmptyLive = MediatorLiveData<Boolean>()
    val resumeEmptyLive = MediatorLiveData<Boolean>()
    val showEmptyLive = MediatorLiveData<Boolean>()
    val contentPresentLive = MediatorLiveData<Boolean>()
    /**
     * Mirrors authService.isLoggedIn(), refreshed at the end of each updateEmptyState call.
     */
    val permissionLive = MutableLiveData<Boolean>()
    val contentListLive = MutableLiveData<List<ContainerUiState.CarouselUiState>>()

    /**
     * Sources are added after loadLibrary starts; a mediator receives a source's latest value once
     * it has an active observer, so values posted before registration are not lost.
     */
    init {
        loadLibrary()

        // Each source passes only what changed; updateEmptyState reads the other input from its
        // default, the current value of the other LiveData.
        libraryEmptyLive.addSource(loadingLive()) { isLoading ->
            updateEmptyState(isLoading ?: false)
        }

        libraryEmptyLive.addSource(contentListLive) { list ->
            updateEmptyState(list = list)
        }

        resumeEmptyLive.addSource(loadingLive()) { isLoading ->
            updateEmptyState(isLoading ?: false)
        }

        resumeEmptyLive.addSource(contentListLive) { list ->
            updateEmptyState(list = list)
        }

        showEmptyLive.addSource(loadingLive()) { isLoading ->
            updateEmptyState(isLoading ?: false)
        }

        showEmptyLive.addSource(contentListLive) { list ->
            updateEmptyState(list = list)
        }

        // Only contentPresentLive ignores the loading state; it is true whenever at least one
        // carousel exists.
        contentPresentLive.addSource(contentListLive) { list ->
            updateContentPresenceFlag(list)
        }
    }

    /**
     * Wraps already grouped items in a STANDARD list whose label comes from the given string
     * resource; callers pass only non-empty item lists.
     */
    private fun createContentList(
        content: List<ContentDto>,
        titleResId: Int,
        presentationFormatEnum: PresentationFormatEnum? = null
    ): ContentListDto {
        val newList = ContentListDto(
            content,
            ContentListTypeEnum.STANDARD,
            "",
            null,
            null,
            false,
            false,
            false,
            null,
            presentationFormatEnum
        )
        newList.label = resourceService.getString(titleResId)

        // The slug is taken from the first content item in the list.
        val theFirstItem = content.firstOrNull()
        newList.slug = theFirstItem?.slug.orEmpty()

        return newList
    }

    /**
     * nextPageNumber is sent as the offset, so loadData(0, 30) asks for up to 30 items starting at
     * offset 0.
     */
    private suspend fun loadData(
        nextPageNumber: Int,
        pageSize: Int
    ): CommonResult<List<ContentDto>> {
        val result = fetchLibraryContentUseCase.fetchContents(
            owner = appHelper.getOwner(),
            mediaTypeEnums = null,
            limit = pageSize,
            offset = nextPageNumber
        )
        // The status, data and exception are copied into a new CommonResult of the declared type.
        return CommonResult(result.status, result.data, result.exception)
    }

    /**
     * May return null; loadLibrary treats a null result like any non-success outcome and falls
     * into its last branch.
     */
    private suspend fun loadEntityDetailsResult(
        slug: String
    ): CommonResult<ContentListDto>? {
        return getCdsEntityDetailsUseCase.execute(slug, schema = SchemaEnum.ENTITY.value)
    }

    private fun syncEmptyState() {
        permissionLive.value = authService.isLoggedIn()
    }

    /**
     * Either argument may be null, in which case it contributes no list; buildContentLists(null,
     * null) posts the mapping result of an empty list.
     */
    private fun buildContentLists(
        itemList: List<ContentDto>?,
        entityDetails: ContentListDto?,
    ) {

        val videoParentItemList = ArrayList<ContentDto>()
        val videoItemList = ArrayList<ContentDto>()
        val resultList = ArrayList<ContentListDto>()
        itemList?.forEach {
            // Only VideoParentDto and VideoDto items are grouped; everything else is dropped.
            when (it) {
                is VideoParentDto -> {
                    videoParentItemList.add(it)
                }
                is VideoDto -> {
                    videoItemList.add(it)
                }
                else -> {
                    // other content types are ignored
                }
            }
        }

        // 1 content list
        entityDetails?.let {
            // The entity details list, when present, is placed first, ahead of the grouped library
            // lists.
            resultList.add(it)
        }

        // Video parents use the 2X3 presentation format; the plain video list gets the default
        // null format.
        if (videoParentItemList.isNotEmpty()) {
            val videoParentList = createContentList(
                videoParentItemList,
                R.string.library_video_parent_title,
                PresentationFormatEnum._2X3
            )
            resultList.add(videoParentList)
        }

        // 1 content list
        if (videoItemList.isNotEmpty()) {
            val videoList = createContentList(
                videoItemList,
                R.string.library_video_title
            )
            resultList.add(videoList)
        }

        // map the lists to view item models for the UI
        val theFilteredList = resultList
            .filterNonEmptyLists()
            .map { ContentListUI(it, null) }    // for content lists not coming in as uistates
            .let { multiContentStateMapper.createUiStates(it) }
            .filterIsInstance<ContainerUiState.CarouselUiState>()

        // postValue is used so the call works from the coroutine in loadLibrary as well as from
        // the main thread.
        contentListLive.postValue(theFilteredList)

    } // buildContentLists

    private fun updateContentPresenceFlag(list: List<ContainerUiState.CarouselUiState>?) {
        this.contentPresentLive.value = list != null && list.isNotEmpty()
    }

    /**
     * Example: loading false, list empty and logged in gives libraryEmptyLive true,
     * resumeEmptyLive false and showEmptyLive true; the same inputs when logged out swap the first
     * two.
     */
    private fun updateEmptyState(
        loading: Boolean = loadingLive().value ?: false,
        list: List<ContainerUiState.CarouselUiState>? = contentListLive.value
    ) {
        val loggedIn = authService.isLoggedIn()

        // An empty state is shown only after loading ends; while loading is true both flags end up
        // false.
        val showEmptyState = !loading && list.isNullOrEmpty()
        if (loggedIn) {
            this.resumeEmptyLive.value = false
            this.libraryEmptyLive.value = showEmptyState
        } else {
            this.libraryEmptyLive.value = false
            this.resumeEmptyLive.value = showEmptyState
        }

        // Read back from the two mediators just written, so showEmptyLive is true exactly when one
        // of them is.
        this.showEmptyLive.value =
            this.libraryEmptyLive.value == true || this.resumeEmptyLive.value == true
        syncEmptyState()
    }

    /**
     * Fetches content and content list data from the server then processes the response to populate
     *  the [contentListLive].
     *
     * Any already active request is cancelled before launching the new request.
     */
    fun loadLibrary() {
        loadJob?.cancel()

        // The network fetch runs only on this branch; the other branch builds an empty list set
        // synchronously.
        if(!authService.isLoggedIn()) {

            // let's parallelize the tab fetch calls
            loadingLive().postValue(true)
            // loadingLive() is set to true before the launch and set back to false at the end of
            // every branch inside it.
            loadJob = viewModelScope.launch {

                // Both requests start before either is awaited, so they run concurrently; awaiting
                // the item list first does not delay the entity request.
                val itemListDeferred = async { loadData(0, 30) }
                val entityDetailsDeferred = async { loadEntityDetailsResult(librarySlug) }

                val itemListResult = itemListDeferred.await()
                val entityDetailsResult = entityDetailsDeferred.await()

                // Branches cover both succeeding, one of them failing with ERROR, and all
                // remaining combinations, including a null entity result.
                if (itemListResult.status == Status.SUCCESS && entityDetailsResult?.status == Status.SUCCESS) {

                    // populate progression for the fetched items
                    itemListResult.data?.let {
                        // Progression is updated on the fetched items before they are grouped into
                        // lists.
                        progressionLoader.updateProgression(it)
                    }

                    // If both the items and the entity contents are empty, nulls are passed so
                    // neither list is added; if only one is empty, both results are passed on.
                    if (itemListResult.data?.isEmpty() == true
                        && entityDetailsResult.data?.contents?.isEmpty() == true) {
                        buildContentLists(null, null)
                    } else {
                        buildContentLists(
                            itemList = itemListResult.data,
                            entityDetails = entityDetailsResult.data
                        )
                    }
                    loadingLive().postValue(false)

                } else if (itemListResult.status == Status.ERROR && entityDetailsResult?.status == Status.SUCCESS) {
                    // library fetch failed, show the CDS entity only

                    buildContentLists(null, entityDetailsResult.data)
                    loadingLive().postValue(false)

                } else if (itemListResult.status == Status.SUCCESS && entityDetailsResult?.status == Status.ERROR) {
                    // CDS failed, show the library content only

                    // populate progression for the fetched items
                    itemListResult.data?.let {
                        progressionLoader.updateProgression(it)
                    }

                    buildContentLists(itemListResult.data, null)
                    loadingLive().postValue(false)

                } else { // both failed

                    // No lists are built here, so contentListLive keeps its previous value;
                    // libraryEmptyLive is set directly, then recomputed by updateEmptyState when
                    // the loading change reaches the mediators.
                    libraryEmptyLive.postValue(true)
                    loadingLive().postValue(false)
                }
            } // loadJob launch block
        } else {
            // Runs synchronously and leaves loadJob cancelled and unset.
            buildContentLists(null, null)
        }
    } // loadLibrary
} // class
