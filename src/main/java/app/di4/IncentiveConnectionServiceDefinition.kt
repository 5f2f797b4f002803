/*
 * Binds IncentiveConnectionService to a PropertiesRepository built from a clock, the app config
 * source and the preferences store.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import preferences.PreferencesStore
import app.incentive.IncentiveConnectionService
import app.incentive.PropertiesRepository
import clock.Clock
import app.config2.AppConfigSource

/**
 * Lookups run clock, config and then preferences, but the constructor takes them in reverse, so
 * the locals fix the resolution order separately from the argument order.
 */
internal val IncentiveConnectionServiceDefinition: ViewModelScope.(ParametersHolder) -> IncentiveConnectionService = {
   // Dependencies are resolved in this order before the constructor call
   val clock: Clock = get(Clock::class, null, null)
   val appConfigSource: AppConfigSource = get(AppConfigSource::class, null, null)
   val preferencesStore: PreferencesStore = get(PreferencesStore::class, null, null)
   PropertiesRepository(
      preferencesStore,
      appConfigSource,
      clock
   )
}
