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

object CommandProviderDefinition : Function2<d10.a_2, a10.a_2, CommandProvider> {
    /**
     * The ten commands are passed by position, so this order must match CommandProviderImpl's
     * constructor parameters. ShareContentCommand is also requested by the three
     * HomeSectionViewModel definitions, so changing how it is built affects them too.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): CommandProvider =
        CommandProviderImpl(
            viewModelScope.c(AddTracksToQueueCommand::class, null, null),
            viewModelScope.c(AddLastInQueueCommand::class, null, null),
            viewModelScope.c(AddToLibraryCommand::class, null, null),
            viewModelScope.c(AddSourceToLibraryCommand::class, null, null),
            viewModelScope.c(CancelDownloadCommand::class, null, null),
            viewModelScope.c(DownloadCommand::class, null, null),
            viewModelScope.c(RemoveDownloadCommand::class, null, null),
            viewModelScope.c(RemoveFromLibraryCommand::class, null, null),
            viewModelScope.c(RemoveSourceFromLibraryCommand::class, null, null),
            viewModelScope.c(ShareContentCommand::class, null, null)
        )
}
