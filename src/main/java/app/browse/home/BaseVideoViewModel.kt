package app.browse.home

import app.config2.AppConfigSource
import app.moremenu.command.ShareContentCommand
import app.multicontent2.BaseMultiContentPagingSource
import app.multicontent2.CompleteInfoService
import app.multicontent3.MultiContentViewModel
import clock.Clock
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import content.LazyContentLoader
import outline.PositionLabeler

/**
 * The view model of one family's section of the browse screen: FamilyBrowseViewModel hands paging
 * and content to the child whose childFamilyType is the current family.
 */
abstract class BaseVideoViewModel(
    lazyLoadContentUseCase: LazyContentLoader,
    pagingSource: BaseMultiContentPagingSource,
    getCompleteInfoService: CompleteInfoService,
    val childFamilyType: FamilyTypeEnum,
    shareCommand: ShareContentCommand,
    clock: Clock,
    configService: AppConfigSource,
    advertisementPositionResolver: PositionLabeler,
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = pagingSource,
    getCompleteInfoService = getCompleteInfoService,
    configService = configService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver,
)
