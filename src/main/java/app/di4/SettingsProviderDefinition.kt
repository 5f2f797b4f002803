package app.di4

import app.config2.AppConfigSource
import features.FeatureChecker
import preferences.PreferencesStore
import settings.SettingsProvider
import settings.SettingsStore

object SettingsProviderDefinition : Function2<d10.a_2, a10.a_2, SettingsProvider> {
    /**
     * SettingsStore is returned as SettingsProvider, built from config, stored preferences and
     * FeatureChecker, in that positional order.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): SettingsProvider =
        SettingsStore(
            viewModelScope.get(AppConfigSource::class, null, null),
            viewModelScope.get(PreferencesStore::class, null, null),
            viewModelScope.get(FeatureChecker::class, null, null)
        )
}
