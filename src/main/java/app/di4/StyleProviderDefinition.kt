/*
 * Koin factory that returns a StyleResolver built on the scope's AppConfigSource. It is typed as
 * the StyleProvider interface that ConfiguredToolboxDefinition requests.
 */
package app.di4

import app.config2.AppConfigSource
import ui.style.StyleProvider
import ui.style.StyleResolver

object StyleProviderDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, StyleProvider> {
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): StyleProvider =
        StyleResolver(
            viewModelScope.get(AppConfigSource::class, null, null)
        )
}
