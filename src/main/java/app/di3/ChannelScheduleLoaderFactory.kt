/*
 * Supplies ChannelScheduleLoader as a ChannelScheduleAdapter over whatever ChannelScheduleFetcher
 * is bound.
 */
package app.di3

import app.schedule.ChannelScheduleAdapter
import app.schedule3.ChannelScheduleFetcher
import app.schedule.ChannelScheduleLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * VideoStreamRefresherFactory consumes this loader, which adds one more step to the fetcher chain.
 */
val ChannelScheduleLoaderFactory: Function2<Scope, ParametersHolder, ChannelScheduleLoader> = { scope, _ ->
    ChannelScheduleAdapter(scope.get(ChannelScheduleFetcher::class))
}
