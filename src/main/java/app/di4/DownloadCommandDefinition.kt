/*
 * Creates a DownloadCommand from the library actions, the favourite-state and add-to-library use
 * cases, the network status and the message sender.
 */
package app.di4

import app.library2.ContentLibraryActions
import app.messaging.MessageSender
import app.moremenu.command.DownloadCommand
import network.NetworkStatus
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import usecase.AddToLibraryUseCase
import usecase.GetStateFavoriteUseCase

object DownloadCommandDefinition : Lambda<DownloadCommand>(2),
    Function2<Scope, ParametersHolder, DownloadCommand> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DownloadCommand {
        // Every dependency is fetched with an unqualified get, so the default definition of each
        // type is used, and the scope throws if one is not registered.
        return DownloadCommand(
            scope.get<ContentLibraryActions>(),
            scope.get<GetStateFavoriteUseCase>(),
            scope.get<AddToLibraryUseCase>(),
            scope.get<NetworkStatus>(),
            scope.get<MessageSender>(),
        )
    }
}
