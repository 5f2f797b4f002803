package app.feature

/**
 * A feature is something that a screen supports(for example, chromecast widget, relatedVideos list etc).
 * Each feature has a name that is correlated with a key in the configuration.
 */
sealed interface Feature {

    /**
     * @return The name of the feature
     */
    fun featureName(): String

    /**
     * @return A pair containing as first the catalog resource key and second the featureName (key in the configs)
     */
    fun toPair(): Pair<Any, String>
}
