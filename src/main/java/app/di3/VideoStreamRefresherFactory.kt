/*
 * Supplies VideoStreamRefresher as a ResolveLiveProgramUseCase over the bound
 * ChannelScheduleLoader.
 */
package app.di3

import app.schedule.ResolveLiveProgramUseCase
import app.schedule.ChannelScheduleLoader
import app.schedule.VideoStreamRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LiveProgramResolverFactory resolves this refresher, which closes the schedule chain that starts
 * at ChannelScheduleFetcherFactory.
 */
val VideoStreamRefresherFactory: Function2<Scope, ParametersHolder, VideoStreamRefresher> = { scope, _ ->
    ResolveLiveProgramUseCase(scope.get(ChannelScheduleLoader::class))
}
