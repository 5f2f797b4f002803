/*
 * Binds the Provider type to a DefaultProvider created with no arguments, and reads nothing from
 * the scope.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import app.ui2.DefaultProvider
import app.ui2.Provider

internal val ProviderDefinition: ViewModelScope.(ParametersHolder) -> Provider = {
   DefaultProvider()
}
