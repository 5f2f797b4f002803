/*
 * Koin factory that builds the HomeSectionViewModel for the RADIO family. Its paging, content,
 * sharing, clock, config and position-labelling services all come from the scope passed to invoke.
 */
package app.di4

import app.browse.home.HomePagePagingSource
import app.browse.home.HomeSectionViewModel
import app.config2.AppConfigSource
import app.multicontent2.CompleteInfoService
import app.moremenu.command.ShareContentCommand
import clock.Clock
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import content.LazyContentLoader
import outline.PositionLabeler

object RadioFamilyViewModelDefinition :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, HomeSectionViewModel> {
    /**
     * Only the FamilyTypeEnum argument differs from the INFO and TVAPLUS definitions. The other
     * seven dependencies are resolved identically, so any change to the HomeSectionViewModel
     * constructor has to be mirrored in all three files.
     */
    override fun invoke(
        viewModelScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): HomeSectionViewModel = HomeSectionViewModel(
        viewModelScope.get(HomePagePagingSource::class, null, null),
        viewModelScope.get(CompleteInfoService::class, null, null),
        viewModelScope.get(LazyContentLoader::class, null, null),
        FamilyTypeEnum.RADIO,
        viewModelScope.get(ShareContentCommand::class, null, null),
        viewModelScope.get(Clock::class, null, null),
        viewModelScope.get(AppConfigSource::class, null, null),
        viewModelScope.get(PositionLabeler::class, null, null)
    )
}
