/*
 * Koin factory that assembles a CommandProviderImpl from ten command objects, each looked up by
 * class in the scope passed to invoke. Because the object is a Function2 of Scope and
 * ParametersHolder, it has the same shape as a Kotlin function type with a Scope receiver, so it
 * can stand where Koin expects a definition lambda. The result is typed as the CommandProvider
 * interface.
 */
package app.di4

import app.moremenu.command.AddLastInQueueCommand
import app.moremenu.command.AddSourceToLibraryCommand
import app.moremenu.command.AddToLibraryCommand
import app.moremenu.command.AddTracksToQueueCommand
import app.moremenu.command.CancelDownloadCommand
import app.moremenu.command.CommandProvider
import app.moremenu.command.CommandProviderImpl
import app.moremenu.command.DownloadCommand
import app.moremenu.command.RemoveDownloadCommand
import app.moremenu.command.RemoveFromLibraryCommand
import app.moremenu.command.RemoveSourceFromLibraryCommand
import app.moremenu.command.ShareContentCommand

object CommandProviderDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CommandProvider> {
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): CommandProvider =
        CommandProviderImpl(
            viewModelScope.get(AddTracksToQueueCommand::class, null, null),
            viewModelScope.get(AddLastInQueueCommand::class, null, null),
            viewModelScope.get(AddToLibraryCommand::class, null, null),
            viewModelScope.get(AddSourceToLibraryCommand::class, null, null),
            viewModelScope.get(CancelDownloadCommand::class, null, null),
            viewModelScope.get(DownloadCommand::class, null, null),
            viewModelScope.get(RemoveDownloadCommand::class, null, null),
            viewModelScope.get(RemoveFromLibraryCommand::class, null, null),
            viewModelScope.get(RemoveSourceFromLibraryCommand::class, null, null),
            viewModelScope.get(ShareContentCommand::class, null, null)
        )
}
