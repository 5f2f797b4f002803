/*
 * Provides RecommendationsByTypeProvider as MobileRecommendationsProvider, built from the
 * QUB_MOBILE_RETROFIT_V2 dependency that the library, entity details, home page and page fetcher
 * definitions also use.
 */
package app.di3

import recommendation.MobileRecommendationsProvider as QubServiceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import domain.RecommendationsByTypeProvider as ServiceProvider

val ServiceFactoryDefinition: Scope.(ParametersHolder) -> ServiceProvider = { _: ParametersHolder ->
    QubServiceProvider(get(qualifier = named("QUB_MOBILE_RETROFIT_V2")))
}
