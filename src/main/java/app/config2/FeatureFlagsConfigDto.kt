/*
 * Holds boolean flags grouped under an outer key, one name-to-boolean map per group.
 */
package app.config2

data class FeatureFlagsConfigDto(
    val featureFlagsMap: Map<String, Map<String, Boolean>> = HashMap()
)
