/*
 * Builds an AddSourceToLibraryCommand for Koin by resolving five collaborators from the given
 * scope, two of them through named qualifiers.
 */
package app.di4

import app.tracking.AnalyticsTracker
import app.auth.session.SessionStore
import app.messaging.MessageSender
import app.ui2.FragmentNavigator
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import app.moremenu.command.AddSourceToLibraryCommand
import usecase.AddToLibraryUseCase

object AddSourceToLibraryCommandDefinition : Lambda<AddSourceToLibraryCommand>(2),
    Function2<Scope, ParametersHolder, AddSourceToLibraryCommand> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AddSourceToLibraryCommand {
        // Arguments are positional, so their order must match the constructor. The named
        // qualifiers select the AnalyticsTracker and SessionStore registered under those exact
        // strings, and Koin's get throws if a dependency has no definition.
        return AddSourceToLibraryCommand(
            scope.get<AddToLibraryUseCase>(),
            scope.get<AnalyticsTracker>(qualifier = named("ANALYTICS_EVENT_SERVICE")),
            scope.get<MessageSender>(),
            scope.get<SessionStore>(qualifier = named("QUB_CONNECT_AUTH_SERVICE")),
            scope.get<FragmentNavigator>(),
        )
    }
}
