/*
 * Assembles a CancelDownloadCommand from three scope-resolved dependencies: the library actions,
 * the remove-download use case and the message sender.
 */
package app.di4

import app.library2.ContentLibraryActions
import app.messaging.MessageSender
import app.moremenu.command.CancelDownloadCommand
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import usecase.RemoveDownloadUseCase

object CancelDownloadCommandDefinition : Lambda<CancelDownloadCommand>(2),
    Function2<Scope, ParametersHolder, CancelDownloadCommand> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CancelDownloadCommand {
        // RemoveDownloadUseCase and MessageSender are also requested by
        // RemoveDownloadCommandDefinition. Whether both commands share one instance depends on how
        // those types are registered.
        return CancelDownloadCommand(
            scope.get<ContentLibraryActions>(),
            scope.get<RemoveDownloadUseCase>(),
            scope.get<MessageSender>(),
        )
    }
}
