package app.feature

/**
 * Represent an [Feature]. In other words, implements the [Feature] interface.
 * Its resource key is always `DIRECT_PAGE` and its feature name is the given [featureId].
 * Recommended usage:
 * ```kotlin
 *      val firstFeature = DirectPageFeature("ID_OF_FEATURE_1_FOR_DIRECT_PAGE")
 *      val secondFeature = DirectPageFeature("ID_OF_FEATURE_2_FOR_DIRECT_PAGE")
 * ```
 */
internal data class DirectPageFeature(private val featureId: String) : Feature {
    /**
     * The first element is always the string DIRECT_PAGE, never a TypologyEnum, so the return type
     * stays Any.
     */
    override fun toPair(): Pair<Any, String> {
        return Pair(DIRECT_PAGE, featureName())
    }

    /**
     * The given id itself is the configuration key.
     */
    override fun featureName(): String = featureId

    companion object {
        private const val DIRECT_PAGE = "DIRECT_PAGE"
    }
}
