/*
 * Builds an AddToLibraryCommand from five dependencies resolved from the calling scope, passed in
 * the constructor's parameter order. The injection parameters are never read.
 */
package app.di4

import app.auth.session.SessionStore
import usecase.AddToLibraryUseCase
import app.messaging.MessageSender
import app.moremenu.command.AddToLibraryCommand
import app.tracking.AnalyticsTracker
import app.ui2.FragmentNavigator
import org.koin.core.qualifier.named

/**
 * This produces an AddToLibraryCommand. Two lookups carry strings: "ANALYTICS_EVENT_SERVICE" for
 * AnalyticsTracker and "QUB_CONNECT_AUTH_SERVICE" for SessionStore. The other three pass null
 * there.
 */
object AddToLibraryCommandDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AddToLibraryCommand> {
    override fun invoke(
        viewModelScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): AddToLibraryCommand {
        // Each get uses the explicit KClass form, and the null third argument forwards no
        // parameters. Every call builds a new command, and an unregistered type or name makes get
        // throw.
        return AddToLibraryCommand(
            viewModelScope.get(AddToLibraryUseCase::class, null, null),
            viewModelScope.get(AnalyticsTracker::class, named("ANALYTICS_EVENT_SERVICE"), null),
            viewModelScope.get(MessageSender::class, null, null),
            viewModelScope.get(SessionStore::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
            viewModelScope.get(FragmentNavigator::class, null, null)
        )
    }
}
