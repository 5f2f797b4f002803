/*
 * Builds the music library HomeSectionViewModel: its collaborators come from the scope by type,
 * but the family type is fixed rather than resolved.
 */
package app.di4

import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.browse.home.HomeSectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MusicLibraryViewModelDefinition : (Scope, ParametersHolder) -> HomeSectionViewModel {

    override fun invoke(context: Scope, it: ParametersHolder) = HomeSectionViewModel(
        pagingSource = context.get(),
        completeInfoService = context.get(),
        lazyContentLoader = context.get(),
        familyType = FamilyTypeEnum.MUSIQUE,
        shareContentCommand = context.get(),
        clock = context.get(),
        appConfigSource = context.get(),
        positionLabeler = context.get(),
    )
}
