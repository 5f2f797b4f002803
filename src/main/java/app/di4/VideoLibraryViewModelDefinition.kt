package app.di4

import app.browse.home.HomePagePagingSource
import app.browse.home.HomeSectionViewModel
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.moremenu.command.ShareContentCommand
import outline.PositionLabeler
import app.config2.AppConfigSource
import content.LazyContentLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import app.multicontent2.CompleteInfoService
import clock.Clock

/**
 * Same dependencies as the other HomeSectionViewModel definitions here; only the FamilyTypeEnum
 * argument differs.
 */
object VideoLibraryViewModelDefinition : Lambda<HomeSectionViewModel>(2),
    Function2<Scope, ParametersHolder, HomeSectionViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HomeSectionViewModel {
        // The family is fixed here, not read from parameters, so each family needs its own
        // definition. Arguments are positional.
        return HomeSectionViewModel(
            scope.get<HomePagePagingSource>(),
            scope.get<CompleteInfoService>(),
            scope.get<LazyContentLoader>(),
            FamilyTypeEnum.VIDEO,
            scope.get<ShareContentCommand>(),
            scope.get<Clock>(),
            scope.get<AppConfigSource>(),
            scope.get<PositionLabeler>(),
        )
    }
}
