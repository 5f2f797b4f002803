package app.di4

import a10.ParametersHolder
import d10.ViewModelScope
import app.ui2.DefaultProvider
import app.ui2.Provider

/**
 * Callers asking for Provider get a DefaultProvider built without dependencies.
 */
internal val StoreServiceDefinition: ViewModelScope.(ParametersHolder) -> Provider = {
   DefaultProvider()
}
