/*
 * Builds the player's shared view model by resolving nineteen dependencies from the scope.
 * Seventeen resolve by parameter type alone, while the player analytics and the authentication
 * service are taken under named qualifiers.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.player.PlayerSharedViewModel

/**
 * The signature matches Koin's definition lambda, so this object can be registered directly. The
 * ParametersHolder is ignored and every dependency comes from the scope.
 */
object PlayerSharedViewModelDefinition : (Scope, ParametersHolder) -> PlayerSharedViewModel {

    /**
     * Named arguments still run top to bottom; "PLAYER_ANALYTICS" and "QUB_CONNECT_AUTH_SERVICE"
     * must match registered names, and the latter is the name
     * ExclusiveContentDialogServiceDefinition also uses.
     */
    override fun invoke(context: Scope, it: ParametersHolder) = PlayerSharedViewModel(
        appHelper = context.get(),
        mainHandler = context.get(),
        queuePlayerService = context.get(),
        qubSocketService = context.get(),
        loggerService = context.get(),
        playerAnalytics = context.get(named("PLAYER_ANALYTICS")),
        castService = context.get(),
        featureFlagService = context.get(),
        loadRecommendationsServiceUseCase = context.get(),
        authenticationService = context.get(named("QUB_CONNECT_AUTH_SERVICE")),
        permissionService = context.get(),
        exclusiveContentDialogService = context.get(),
        playerStateService = context.get(),
        getTrackListWithDetailsUseCase = context.get(),
        radioScheduleInfoService = context.get(),
        messagingService = context.get(),
        configService = context.get(),
        getNextTracksUseCase = context.get(),
        getEntityDetailsWithProgressionUseCase = context.get(),
    )
}
