/*
 * Contract for asking whether a given feature is switched on.
 */
package features

import app.feature.Feature

interface FeatureChecker {
    fun isFeatureEnabled(feature: Feature): Boolean
}
