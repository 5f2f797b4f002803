/*
 * Creates the MobileNetworkApi Retrofit service: invoke gathers ten dependencies from the scope,
 * passes them to a new RetrofitProvider, asks it for the playback Retrofit and creates the API
 * interface from it. Nothing is cached here, so every call builds a new provider and service.
 */
package app.di3

import android.net.ConnectivityManager
import app.config2.AppConfigSource
import kotlin.jvm.functions.Function2 as BinaryFunction
import app.network2.RetrofitProvider
import network.ConnectionChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import app.api.user.MobileNetworkApi
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ViewModelScope
import app.auth.session.SessionStore

/**
 * This object holds no state. The scope is its only source of dependencies, and the state
 * parameter is never read. Four lookups are qualified by name, and get throws if a name is missing
 * or misspelled.
 */
internal object MobileNetworkApiProvider : BinaryFunction<ViewModelScope, InjectionParameters, MobileNetworkApi> {
    /**
     * Creates the [MobileNetworkApi] service.
     */
    override fun invoke(viewModel: ViewModelScope, state: InjectionParameters): MobileNetworkApi {
        // Takes the same ten positional arguments as the SlugApi provider but uses the
        // QUB_NETWORK_MOSHI builder and createPlaybackRetrofit. The order must follow
        // RetrofitProvider's constructor.
        return RetrofitProvider(
            viewModel.get<ConnectivityManager>(),
            viewModel.get<AppConfigSource>(),
            viewModel.get<Authenticator>(),
            viewModel.get<SessionStore>(named("QUB_MUSIC_AUTH_SERVICE")),
            viewModel.get<Interceptor>(named("TOKEN_INTERCEPTOR")),
            viewModel.get<Interceptor>(named("APIKEY_INTERCEPTOR")),
            viewModel.get<MoshiBuilder>(named("QUB_NETWORK_MOSHI")),
            viewModel.get<TextBuilder>(),
            viewModel.get<ConnectionChecker>(),
            viewModel.get<String>(named("PLATFORM_HEADER_NAME"))
        )
            .createPlaybackRetrofit()
            .create(MobileNetworkApi::class.java)
    }
}
