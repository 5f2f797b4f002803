/*
 * Supplies ChannelScheduleFetcher as a ChannelScheduleProvider that wraps the ScheduleApi binding.
 */
package app.di3

import app.remote.ScheduleApi
import app.schedule3.ChannelScheduleFetcher
import data.provider.ChannelScheduleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ChannelScheduleLoaderFactory depends on this binding through its ChannelScheduleFetcher lookup.
 */
val ChannelScheduleFetcherFactory: Function2<Scope, ParametersHolder, ChannelScheduleFetcher> = { scope, _ ->
    ChannelScheduleProvider(scope.get(ScheduleApi::class))
}
