/*
 * Builds the same ProgressionBodyClient as ProgressRetrofitFactory, but over the service named
 * QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT.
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
 * Only the first constructor argument differs from ProgressRetrofitFactory, and the preferences
 * store and the QUB_CONNECT_AUTH_SERVICE session store are resolved the same way.
 */
val ProgressRetrofitTimeoutFactory: Function2<Scope, ParametersHolder, ProgressionBodyApi> = { scope, _ ->
    ProgressionBodyClient(
        scope.get(ProgressionApi::class, named("QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT"), null),
        scope.get(PreferencesStore::class),
        scope.get(SessionStore::class, named("QUB_CONNECT_AUTH_SERVICE"), null)
    )
}
