package app.di3

import app.schedule.ResolveLiveProgramUseCase
import uk.melvotor.ChannelScheduleLoader
import uk.melvotor.VideoStreamRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The refresher resolves live programs only through the ChannelScheduleLoader binding.
 */
val VideoStreamRefresherFactory: Function2<Scope, ParametersHolder, VideoStreamRefresher> = { scope, _ ->
    ResolveLiveProgramUseCase(scope.get(ChannelScheduleLoader::class))
}
