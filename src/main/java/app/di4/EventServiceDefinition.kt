package app.di4

import a10.ParametersHolder
import d10.ViewModelScope
import features.FeatureChecker
import features.FeatureFlagChecker
import app.config2.AppConfigSource

/**
 * Callers asking for FeatureChecker get FeatureFlagChecker, built from AppConfigSource.
 */
internal val EventServiceDefinition: ViewModelScope.(ParametersHolder) -> FeatureChecker = {
   FeatureFlagChecker(get(AppConfigSource::class, null, null))
}
