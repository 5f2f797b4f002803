/*
 * Builds a RemoveFromLibraryCommand from the delete-favourite use case, the download state source,
 * the remove-download use case, a named AnalyticsTracker and the message sender.
 */
package app.di4

import app.tracking.AnalyticsTracker
import app.messaging.MessageSender
import app.moremenu.command.RemoveFromLibraryCommand
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import usecase.DeleteFavoriteUseCase
import usecase.DownloadStateSource
import usecase.RemoveDownloadUseCase

object RemoveFromLibraryCommandDefinition : Lambda<RemoveFromLibraryCommand>(2),
    Function2<Scope, ParametersHolder, RemoveFromLibraryCommand> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RemoveFromLibraryCommand {
        // The tracker is looked up with the ANALYTICS_EVENT_SERVICE qualifier, the same one
        // AddSourceToLibraryCommandDefinition uses. An unqualified get would not find a tracker
        // registered only under that name.
        return RemoveFromLibraryCommand(
            scope.get<DeleteFavoriteUseCase>(),
            scope.get<DownloadStateSource>(),
            scope.get<RemoveDownloadUseCase>(),
            scope.get<AnalyticsTracker>(qualifier = named("ANALYTICS_EVENT_SERVICE")),
            scope.get<MessageSender>(),
        )
    }
}
