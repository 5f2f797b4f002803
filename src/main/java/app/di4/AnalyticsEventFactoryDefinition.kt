package app.di4

import app.auth.session.SessionStore
import app.domain.AddToLibraryUseCase
import app.messaging.MessageSender
import app.moremenu.command.AddToLibraryCommand
import app.tracking.AnalyticsTracker
import app.ui2.FragmentNavigator
import b10.b_2

/**
 * This produces an AddToLibraryCommand. Two lookups carry strings: "ANALYTICS_EVENT_SERVICE" for
 * AnalyticsTracker and "QUB_CONNECT_AUTH_SERVICE" for SessionStore. The other three pass null
 * there.
 */
object AnalyticsEventFactoryDefinition : Function2<d10.a_2, a10.a_2, AddToLibraryCommand> {
    override fun invoke(
        viewModelScope: d10.a_2,
        parametersHolder: a10.a_2
    ): AddToLibraryCommand {
        return AddToLibraryCommand(
            viewModelScope.c(AddToLibraryUseCase::class, null, null),
            viewModelScope.c(AnalyticsTracker::class, b_2.b("ANALYTICS_EVENT_SERVICE"), null),
            viewModelScope.c(MessageSender::class, null, null),
            viewModelScope.c(SessionStore::class, b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
            viewModelScope.c(FragmentNavigator::class, null, null)
        )
    }
}
