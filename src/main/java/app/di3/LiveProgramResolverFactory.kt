/*
 * Supplies LiveProgramResolver as a LiveProgramResolverService built from the VideoStreamRefresher
 * and Clock bindings.
 */
package app.di3

import app.livestream.LiveProgramResolver
import app.socket.LiveProgramResolverService
import app.schedule.VideoStreamRefresher
import clock.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, with the refresher first and the clock second.
 */
val LiveProgramResolverFactory: Function2<Scope, ParametersHolder, LiveProgramResolver> = { scope, _ ->
    LiveProgramResolverService(
        scope.get(VideoStreamRefresher::class),
        scope.get(Clock::class)
    )
}
