package channeldetails

import androidx.lifecycle.LiveData
import app.auth.OttAuthenticationService
import app.config2.AppConfigSource
import app.content2.ContentFilter
import app.livestream.LiveProgramResolver
import app.paging.LoadStateListener
import app.permission.PermissionGroupChecker
import channel.details.ChannelDetailsPagingSource
import content.LazyContentLoader
import features.FeatureChecker
import viewmodel2.ContentPagingViewModel

/**
 * The TV channel details screen's view model: pages a channel's lists by its slug. The list's load
 * states (getItems, handed to the list's adapter) drive the loading flag the screen's progress bar
 * shows (getResults).
 */
class ChannelDetailsViewModel(
    private val channelDetailsPagingSource: ChannelDetailsPagingSource,
    lazyLoadContentUseCase: LazyContentLoader,
    authService: OttAuthenticationService,
    permissionService: PermissionGroupChecker,
    configService: AppConfigSource,
    featureFlagService: FeatureChecker,
    liveProgramResolverService: LiveProgramResolver
) : ContentPagingViewModel(
    lazyLoadContentUseCase,
    channelDetailsPagingSource,
    authService,
    permissionService,
    configService,
    featureFlagService,
    liveProgramResolverService
) {
    override val loadStrategy: ContentFilter = ContentFilter.StandaloneContentFilter

    fun getResults(): LiveData<Boolean> = loadingLiveData

    fun getItems(): LoadStateListener = getLoadStateHolder()

    fun load(slug: String, isRefresh: Boolean, showLoading: Boolean) {
        channelDetailsPagingSource.initialize(contentLiveData, retryLiveData, emptyLiveData, this, slug)
        loadData(channelDetailsPagingSource, isRefresh, showLoading)
    }
}
