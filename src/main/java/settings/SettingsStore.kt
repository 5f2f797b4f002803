/*
 * Implements SettingsProvider over config, preferences and feature flags, and holds a
 * MutableSharedFlow of Unit built with defaults, so it has no replay and no extra buffer.
 */
package settings

import app.config2.AppConfigSource
import features.FeatureChecker
import kotlinx.coroutines.flow.MutableSharedFlow
import preferences.PreferencesStore

class SettingsStore(
    private val configService: AppConfigSource,
    private val propertiesService: PreferencesStore,
    private val featureFlagService: FeatureChecker,
) : SettingsProvider {

    private val eventFlow = MutableSharedFlow<Unit>()

}
