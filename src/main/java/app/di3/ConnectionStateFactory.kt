package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import domain.RecommendationsProviderSource as ConnectionStateProvider
import recommendation.RecommendationsProviderAdapter

/**
 * The recommendationsProvider argument resolves by its parameter type, with no qualifier.
 */
val ConnectionStateFactory: Scope.(ParametersHolder) -> ConnectionStateProvider = {
    _: ParametersHolder ->
    RecommendationsProviderAdapter(recommendationsProvider = get())
}
