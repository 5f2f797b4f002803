package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.player.PlayerSharedViewModel

/**
 * The signature matches Koin's definition lambda, so this object can be registered directly. The
 * ParametersHolder is ignored and every dependency comes from the scope.
 */
object PlayerDependenciesDefinition : (Scope, ParametersHolder) -> PlayerSharedViewModel {

    override fun invoke(context: Scope, it: ParametersHolder) = PlayerSharedViewModel(
        appSettings = context.get(),
        handler = context.get(),
        playerController = context.get(),
        channelPermissionManager = context.get(),
        logger = context.get(),
        playbackTracker = context.get(named("PLAYER_ANALYTICS")),
        castService = context.get(),
        featureChecker = context.get(),
        networkMonitor = context.get(),
        authService = context.get(named("QUB_CONNECT_AUTH_SERVICE")),
        permissionGroupChecker = context.get(),
        exclusiveContentDialogService = context.get(),
        playbackQueue = context.get(),
        getNextTracksUseCase = context.get(),
        refreshController = context.get(),
        messageSender = context.get(),
        appConfigSource = context.get(),
        consentManager = context.get(),
        getEntityDetailsUseCase = context.get(),
    )
}
