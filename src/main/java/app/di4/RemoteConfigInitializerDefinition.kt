package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import remoteconfig.RemoteConfigInitializer

/**
 * Takes no dependencies. RemoteConfigHolderDefinition resolves this type to read the remote config.
 */
internal val RemoteConfigInitializerDefinition: ViewModelScope.(ParametersHolder) -> RemoteConfigInitializer = {
   RemoteConfigInitializer()
}
