package app.di4

import app.config2.AppConfigSource
import app.toolbox.ConfiguredToolbox
import ui.style.StyleProvider

object ConfiguredToolboxDefinition : Function2<d10.a_2, a10.a_2, ConfiguredToolbox> {
    /**
     * Config comes first and StyleProvider second. The constructor is positional, so keep this
     * order.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): ConfiguredToolbox =
        ConfiguredToolbox(
            viewModelScope.get(AppConfigSource::class, null, null),
            viewModelScope.get(StyleProvider::class, null, null)
        )
}
