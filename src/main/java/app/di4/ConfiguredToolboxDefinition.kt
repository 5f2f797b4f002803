/*
 * Koin factory that builds a ConfiguredToolbox from the app configuration source and the style
 * provider in the scope.
 */
package app.di4

import app.config2.AppConfigSource
import app.toolbox.ConfiguredToolbox
import ui.style.StyleProvider

object ConfiguredToolboxDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ConfiguredToolbox> {
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): ConfiguredToolbox =
        ConfiguredToolbox(
            viewModelScope.get(AppConfigSource::class, null, null),
            viewModelScope.get(StyleProvider::class, null, null)
        )
}
