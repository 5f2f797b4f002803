/*
 * Wraps a RecommendationsByTypeProvider, imported under an alias, as a
 * RecommendationsProviderSource.
 */
package recommendation

import domain.RecommendationsByTypeProvider as RecommendationsProvider
import domain.RecommendationsProviderSource

class RecommendationsProviderAdapter(
    private val recommendationsProvider: RecommendationsProvider
): RecommendationsProviderSource
