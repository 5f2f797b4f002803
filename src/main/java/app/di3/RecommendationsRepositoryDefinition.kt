/*
 * Binds the RecommendationsByType interface, named RecommendationsRepository locally, to a
 * RecommendationsByTypeDelegate that wraps the recommendations-by-type provider resolved from the
 * scope.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import recommendation.RecommendationsByTypeDelegate
import domain.RecommendationsByType as RecommendationsRepository

internal object RecommendationsRepositoryDefinition : Function2<Scope, ParametersHolder, RecommendationsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RecommendationsByTypeDelegate(
            recommendationsByTypeProvider = scope.get()
        )
}
