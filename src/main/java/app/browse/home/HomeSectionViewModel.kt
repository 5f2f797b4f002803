package app.browse.home

import app.config2.AppConfigSource
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import clock.Clock
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import content.LazyContentLoader
import outline.PositionLabeler

/**
 * One family's section of the home's browse screen (di4 builds one per family): it pages that
 * family's content through the home page paging source.
 */
class HomeSectionViewModel(
    pagingSource: HomePagePagingSource,
    completeInfoService: CompleteInfoService,
    lazyContentLoader: LazyContentLoader,
    familyType: FamilyTypeEnum,
    shareContentCommand: ShareContentCommand,
    clock: Clock,
    appConfigSource: AppConfigSource,
    positionLabeler: PositionLabeler,
) : BaseVideoViewModel(
    lazyLoadContentUseCase = lazyContentLoader,
    pagingSource = pagingSource,
    getCompleteInfoService = completeInfoService,
    childFamilyType = familyType,
    shareCommand = shareContentCommand,
    clock = clock,
    configService = appConfigSource,
    advertisementPositionResolver = positionLabeler,
)
