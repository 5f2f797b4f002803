/*
 * Koin factory that builds a LibraryButtonViewModel from a favourite-state use case, the offline
 * library and the add-to-library and remove-from-library commands. Each dependency is first
 * resolved into a local and then passed to the constructor.
 */
package app.di4

import usecase.GetStateFavoriteUseCase
import app.library.LibraryButtonViewModel
import app.moremenu.command.AddToLibraryCommand
import app.moremenu.command.RemoveFromLibraryCommand
import offline.library.OfflineLibrary

object LibraryButtonViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LibraryButtonViewModel> {
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): LibraryButtonViewModel {
        val getStateFavoriteUseCase: GetStateFavoriteUseCase =
            viewModelScope.get(GetStateFavoriteUseCase::class, null, null)
        val offlineLibrary: OfflineLibrary = viewModelScope.get(OfflineLibrary::class, null, null)
        val addToLibraryCommand: AddToLibraryCommand = viewModelScope.get(AddToLibraryCommand::class, null, null)
        val removeFromLibraryCommand: RemoveFromLibraryCommand =
            viewModelScope.get(RemoveFromLibraryCommand::class, null, null)
        // OfflineLibrary is fetched second but passed last. When editing, keep this argument order
        // aligned with the LibraryButtonViewModel constructor, not with the fetch order above.
        return LibraryButtonViewModel(
            getStateFavoriteUseCase,
            addToLibraryCommand,
            removeFromLibraryCommand,
            offlineLibrary
        )
    }
}
