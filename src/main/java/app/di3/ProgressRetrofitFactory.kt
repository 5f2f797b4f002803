/*
 * Supplies ProgressionBodyApi as a ProgressionBodyClient over a progression service, the
 * preferences store and a named session store.
 */
package app.di3

import app.auth.session.SessionStore
import qub.progression.ProgressionBodyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import preferences.PreferencesStore
import progressapi.ProgressServiceApi as ProgressionApi
import progression.client.ProgressionBodyClient

/**
 * It takes the QUB_PROGRESS_RETROFIT service, unlike the timeout variant in
 * ProgressRetrofitTimeoutFactory.
 */
val ProgressRetrofitFactory: Function2<Scope, ParametersHolder, ProgressionBodyApi> = { scope, _ ->
    ProgressionBodyClient(
        scope.get(ProgressionApi::class, named("QUB_PROGRESS_RETROFIT"), null),
        scope.get(PreferencesStore::class),
        scope.get(SessionStore::class, named("QUB_CONNECT_AUTH_SERVICE"), null)
    )
}
