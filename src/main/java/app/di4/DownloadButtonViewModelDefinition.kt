/*
 * Wires a DownloadButtonViewModel to the download state source, three download commands,
 * DownloadManager2 and the message sender, all resolved from the Koin scope.
 */
package app.di4

import app.moremenu.command.CancelDownloadCommand
import app.moremenu.command.DownloadCommand
import app.moremenu.command.RemoveDownloadCommand
import app.messaging.MessageSender
import download.DownloadManager2
import app.download.state2.DownloadButtonViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import usecase.DownloadStateSource

object DownloadButtonViewModelDefinition : Lambda<DownloadButtonViewModel>(2),
    Function2<Scope, ParametersHolder, DownloadButtonViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DownloadButtonViewModel {
        // The three commands are resolved from the scope like any other dependency. A missing
        // definition for one of them, or for anything they need in turn, makes this call throw.
        return DownloadButtonViewModel(
            scope.get<DownloadStateSource>(),
            scope.get<DownloadCommand>(),
            scope.get<CancelDownloadCommand>(),
            scope.get<RemoveDownloadCommand>(),
            scope.get<DownloadManager2>(),
            scope.get<MessageSender>(),
        )
    }
}
