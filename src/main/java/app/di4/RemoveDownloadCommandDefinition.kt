/*
 * Creates a RemoveDownloadCommand from the remove-download use case and the message sender, both
 * obtained from the Koin scope.
 */
package app.di4

import app.messaging.MessageSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import usecase.RemoveDownloadUseCase
import app.moremenu.command.RemoveDownloadCommand

object RemoveDownloadCommandDefinition : Lambda<RemoveDownloadCommand>(2),
    Function2<Scope, ParametersHolder, RemoveDownloadCommand> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RemoveDownloadCommand {
        // CancelDownloadCommandDefinition uses these same two dependency types and adds
        // ContentLibraryActions to them.
        return RemoveDownloadCommand(
            scope.get<RemoveDownloadUseCase>(),
            scope.get<MessageSender>(),
        )
    }
}
