/*
 * Builds the ScheduleApi Retrofit service from a RetrofitProvider assembled from networking,
 * config, auth and serialization bindings in the scope. Every dependency is fetched on each call,
 * so the service shares only what those bindings themselves share. The steps run in a fixed order:
 * the provider is built, then createFirstConfigRetrofit produces the Retrofit instance, and only
 * then is the interface proxy created.
 */
package app.di3

import android.net.ConnectivityManager
import app.remote.ScheduleApi
import app.config2.AppConfigSource
import kotlin.jvm.functions.Function2 as BinaryFunction
import app.network2.RetrofitProvider
import network.ConnectionChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ViewModelScope
import app.auth.session.SessionStore

internal object ChannelScheduleServiceProvider : BinaryFunction<ViewModelScope, InjectionParameters, ScheduleApi> {
    /**
     * Creates the [ScheduleApi] service; the API key interceptor is left at its default.
     */
    override fun invoke(viewModel: ViewModelScope, state: InjectionParameters): ScheduleApi {
        // The first five arguments are positional and the rest are named. Apart from the target
        // interface, the Moshi qualifier is the only argument that differs from EntityApiProvider,
        // which resolves the same bindings otherwise.
        return RetrofitProvider(
            viewModel.get<ConnectivityManager>(),
            viewModel.get<AppConfigSource>(),
            viewModel.get<Authenticator>(),
            viewModel.get<SessionStore>(named("QUB_MUSIC_AUTH_SERVICE")),
            viewModel.get<Interceptor>(named("TOKEN_INTERCEPTOR")),
            moshiBuilder = viewModel.get<MoshiBuilder>(named("QUB_NETWORK_CHANNEL_SCHEDULE_MOSHI")),
            userAgentBuilder = viewModel.get<TextBuilder>(),
            connectionUtils = viewModel.get<ConnectionChecker>(),
            platformName = viewModel.get<String>(named("PLATFORM_HEADER_NAME"))
        )
            .createFirstConfigRetrofit()
            .create(ScheduleApi::class.java)
    }
}
