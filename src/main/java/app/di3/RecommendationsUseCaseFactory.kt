package app.di3

import app.player2.PlayerController
import network.NetworkStatus
import preferences.PreferencesStore
import recommendation.LoadRecommendationsServiceUseCase
import recommendation.domain.RecommendationsProvider
import recommendation.domain.RecommendationsUseCase
import vw.p_2
import ww.r_2

/**
 * Holds no fields, so the single INSTANCE below can serve every request for
 * RecommendationsUseCase.
 */
internal class RecommendationsUseCaseFactory : r_2<RecommendationsUseCase>(2), p_2<d10.a_2, a10.a_2, RecommendationsUseCase> {

    override fun W0(scope: d10.a_2, it: a10.a_2): RecommendationsUseCase {
        // All four come from scope unnamed; LoadRecommendationsServiceUseCase takes them in this
        // positional order.
        return LoadRecommendationsServiceUseCase(scope.c<PlayerController>(PlayerController::class, null, null), scope.c<PreferencesStore>(PreferencesStore::class, null, null), scope.c<NetworkStatus>(NetworkStatus::class, null, null), scope.c<RecommendationsProvider>(RecommendationsProvider::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = RecommendationsUseCaseFactory()
    }
}
