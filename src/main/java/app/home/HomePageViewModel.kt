/*
 * Home page view model that reuses the multi-content view model and adds loading of a single
 * family page. loadFamilyPage first wires the kept paging source to the inherited live data for
 * the requested family and page type. It then hands that same source to updatePagingSource, so the
 * source is already bound when it is installed.
 */
package app.home

import app.browse.home.HomePagePagingSource
import app.config2.AppConfigSource
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import app.multicontent3.MultiContentViewModel
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import content.LazyContentLoader
import outline.PositionLabeler
import annotations.Keep2
import clock.Clock

@Keep2
open class HomePageViewModel(
    pagingSource: HomePagePagingSource,
    lazyLoadContentUseCase: LazyContentLoader,
    getCompleteInfoService: CompleteInfoService,
    shareCommand: ShareContentCommand,
    clock: Clock,
    configService: AppConfigSource,
    advertisementPositionResolver: PositionLabeler,
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = pagingSource,
    getCompleteInfoService = getCompleteInfoService,
    shareCommand = shareCommand,
    clock = clock,
    configService = configService,
    advertisementPositionResolver = advertisementPositionResolver,
) {

    /**
     * Keeps the constructor's paging source so that every call to loadFamilyPage binds and
     * installs that same instance.
     */
    private val pagingSource4 = pagingSource

    /**
     * showPlaceholder is passed on unchanged as isVisibleToUsers, and showErrorView as
     * isPaginationActive.
     */
    fun loadFamilyPage(
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum,
        showPlaceholder: Boolean,
        showErrorView: Boolean,
    ) {
        // Binds the source to this view model's content, states and empty flag for the given
        // family and page type, with this view model as the list transformer, before
        // updatePagingSource installs it.
        pagingSource4.bindLiveData(
            contentDtoLiveData = loadedContentLiveData,
            contentResponseLiveData = getDataLiveData(),
            isEmptyLiveData = getRefreshLiveData(),
            externalAnnotations = this,
            familyType = familyType,
            pageType = pageType,
        )

        // Runs after binding on each call, so a later call binds the single source again for the
        // new family and page type and installs it again.
        updatePagingSource(
            pagingSource = pagingSource4,
            isVisibleToUsers = showPlaceholder,
            isPaginationActive = showErrorView,
        )
    }
}
