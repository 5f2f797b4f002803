/*
 * Wraps the value from the scope's RemoteConfigInitializer getRemoteConfig() in a
 * RemoteConfigHolder, and calls it each time this definition runs.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import remoteconfig.RemoteConfigHolder
import remoteconfig.RemoteConfigInitializer

internal val RemoteConfigHolderDefinition: ViewModelScope.(ParametersHolder) -> RemoteConfigHolder = {
   RemoteConfigHolder(
      get<RemoteConfigInitializer>(RemoteConfigInitializer::class, null, null).getRemoteConfig()
   )
}
