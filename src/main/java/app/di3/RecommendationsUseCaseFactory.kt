/*
 * Koin definition lambda that builds the recommendations service as a
 * LoadRecommendationsServiceUseCase from the player controller, preferences, network status and a
 * by-type provider. RecommendationsUseCase and RecommendationsProvider are import aliases for
 * domain.LoadRecommendationsService and domain.RecommendationsByTypeProvider.
 */
package app.di3

import app.player2.PlayerController
import network.NetworkStatus
import preferences.PreferencesStore
import recommendation.LoadRecommendationsServiceUseCase
import domain.RecommendationsByTypeProvider as RecommendationsProvider
import domain.LoadRecommendationsService as RecommendationsUseCase
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class RecommendationsUseCaseFactory : Lambda<RecommendationsUseCase>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, RecommendationsUseCase> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): RecommendationsUseCase {
        // Because of the alias, the last lookup is keyed on domain.RecommendationsByTypeProvider's
        // class, so a definition must exist for that type. All four lookups are unqualified gets.
        return LoadRecommendationsServiceUseCase(scope.get<PlayerController>(PlayerController::class, null, null), scope.get<PreferencesStore>(PreferencesStore::class, null, null), scope.get<NetworkStatus>(NetworkStatus::class, null, null), scope.get<RecommendationsProvider>(RecommendationsProvider::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = RecommendationsUseCaseFactory()
    }
}
