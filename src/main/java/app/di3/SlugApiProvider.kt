/*
 * Creates the SlugApi Retrofit service: invoke resolves ten dependencies from the scope, builds a
 * RetrofitProvider with them, takes its media Retrofit and creates the SlugApi interface. Nothing
 * is stored, so each call builds a new provider and service.
 */
package app.di3

import android.net.ConnectivityManager
import app.config2.AppConfigSource
import kotlin.jvm.functions.Function2 as BinaryFunction
import app.network2.RetrofitProvider
import app.slug.SlugApi
import network.ConnectionChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ViewModelScope
import app.auth.session.SessionStore

/**
 * The lookups match MobileNetworkApiProvider except for the Moshi qualifier and the Retrofit
 * method used. Each qualified name must equal its registration exactly or get throws, and the
 * state parameter is never read.
 */
internal object SlugApiProvider : BinaryFunction<ViewModelScope, InjectionParameters, SlugApi> {
    /**
     * Creates the [SlugApi] service.
     */
    override fun invoke(viewModel: ViewModelScope, state: InjectionParameters): SlugApi {
        // All ten arguments are positional, including APIKEY_INTERCEPTOR, so they must match
        // RetrofitProvider's constructor order exactly. SIMPLE_MOSHI then feeds
        // createMediaRetrofit.
        return RetrofitProvider(
            viewModel.get<ConnectivityManager>(),
            viewModel.get<AppConfigSource>(),
            viewModel.get<Authenticator>(),
            viewModel.get<SessionStore>(named("QUB_MUSIC_AUTH_SERVICE")),
            viewModel.get<Interceptor>(named("TOKEN_INTERCEPTOR")),
            viewModel.get<Interceptor>(named("APIKEY_INTERCEPTOR")),
            viewModel.get<MoshiBuilder>(named("SIMPLE_MOSHI")),
            viewModel.get<TextBuilder>(),
            viewModel.get<ConnectionChecker>(),
            viewModel.get<String>(named("PLATFORM_HEADER_NAME"))

        )
            .createMediaRetrofit()
            .create(SlugApi::class.java)
    }
}
