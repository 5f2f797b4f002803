/*
 * Binds PlayerController to DefaultPlayerController. It combines the controls registered as
 * PLAYER_SERVICE, the tracker registered as PLAYER_ANALYTICS and a queue resolved by type.
 */
package app.di3

import app.player2.PlayerController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player.DefaultPlayerController

internal object PlayerServiceDefinition : Function2<Scope, ParametersHolder, PlayerController> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        DefaultPlayerController(
            controls = scope.get(named("PLAYER_SERVICE")),
            tracker = scope.get(named("PLAYER_ANALYTICS")),
            queue = scope.get()
        )
}
