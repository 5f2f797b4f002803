/*
 * Answers feature checks from the configuration's feature flag map. The lookup is keyed first by
 * the first element of the feature's pair and then by its second element.
 */
package features

import app.config2.AppConfigSource
import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

class FeatureFlagChecker constructor(private val configService: AppConfigSource) : FeatureChecker {

    override fun isFeatureEnabled(feature: Feature) : Boolean {
        // A TypologyEnum key is replaced by its value, so the outer map is looked up by that value
        // rather than by the enum itself.
        val key = feature.toPair().first.let { if (it is TypologyEnum) it.value else it }
        // If either the outer key or the inner entry is missing, the result is false.
        return (configService.featureFlags.featureFlagsMap[key])?.get(feature.toPair().second) ?: false
    }

}
