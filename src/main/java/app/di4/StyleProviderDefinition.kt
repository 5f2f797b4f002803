package app.di4

import app.config2.AppConfigSource
import ui.style.StyleProvider
import ui.style.StyleResolver

object StyleProviderDefinition : Function2<d10.a_2, a10.a_2, StyleProvider> {
    /**
     * StyleResolver is returned as StyleProvider. Its only input is AppConfigSource.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): StyleProvider =
        StyleResolver(
            viewModelScope.get(AppConfigSource::class, null, null)
        )
}
