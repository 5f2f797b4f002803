package app.di4

import a10.ParametersHolder
import d10.ViewModelScope
import remoteconfig.RemoteConfigInitializer

/**
 * Takes no dependencies. BillingSingleDefinition resolves this type to read the remote config.
 */
internal val BillingSingleDefinitionEmpty: ViewModelScope.(ParametersHolder) -> RemoteConfigInitializer = {
   RemoteConfigInitializer()
}
