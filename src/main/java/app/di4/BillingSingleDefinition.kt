package app.di4

import a10.ParametersHolder
import d10.ViewModelScope
import remoteconfig.RemoteConfigHolder
import remoteconfig.RemoteConfigInitializer

/**
 * The holder receives the value returned by getRemoteConfig() here, not the initializer itself.
 */
internal val BillingSingleDefinition: ViewModelScope.(ParametersHolder) -> RemoteConfigHolder = {
   RemoteConfigHolder(
      get<RemoteConfigInitializer>(RemoteConfigInitializer::class, null, null).getRemoteConfig()
   )
}
