/*
 * Binds the FeatureChecker type to a FeatureFlagChecker that reads from the AppConfigSource
 * resolved in the same scope.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import features.FeatureChecker
import features.FeatureFlagChecker
import app.config2.AppConfigSource

internal val FeatureCheckerDefinition: ViewModelScope.(ParametersHolder) -> FeatureChecker = {
   FeatureFlagChecker(get(AppConfigSource::class, null, null))
}
