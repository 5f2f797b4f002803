/*
 * Koin factory that builds a SettingsStore from the app config source, preferences store and
 * feature checker, and returns it as SettingsProvider.
 */
package app.di4

import app.config2.AppConfigSource
import features.FeatureChecker
import preferences.PreferencesStore
import settings.SettingsProvider
import settings.SettingsStore

object SettingsProviderDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SettingsProvider> {
    /**
     * If any of the three lookups has no binding in this scope, the provider is not created.
     */
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): SettingsProvider =
        SettingsStore(
            viewModelScope.get(AppConfigSource::class, null, null),
            viewModelScope.get(PreferencesStore::class, null, null),
            viewModelScope.get(FeatureChecker::class, null, null)
        )
}
