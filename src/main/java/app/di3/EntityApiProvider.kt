/*
 * Creates the EntityApi Retrofit service. A RetrofitProvider is built from networking, config,
 * auth and serialization bindings in the scope, createFirstConfigRetrofit turns it into a Retrofit
 * instance, and create generates the EntityApi proxy. Each call builds a fresh provider, and
 * nothing is cached here.
 */
package app.di3

import android.net.ConnectivityManager
import app.remote.EntityApi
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

internal object EntityApiProvider : BinaryFunction<ViewModelScope, InjectionParameters, EntityApi> {
    /**
     * Creates the [EntityApi] service; the API key interceptor is left at its default.
     */
    override fun invoke(viewModel: ViewModelScope, state: InjectionParameters): EntityApi {
        // Serialization uses the QUB_CDS_NETWORK_MOSHI builder, and the session store is the
        // QUB_MUSIC_AUTH_SERVICE one. If either qualified binding is missing, resolution throws.
        return RetrofitProvider(
            viewModel.get<ConnectivityManager>(),
            viewModel.get<AppConfigSource>(),
            viewModel.get<Authenticator>(),
            viewModel.get<SessionStore>(named("QUB_MUSIC_AUTH_SERVICE")),
            viewModel.get<Interceptor>(named("TOKEN_INTERCEPTOR")),
            moshiBuilder = viewModel.get<MoshiBuilder>(named("QUB_CDS_NETWORK_MOSHI")),
            userAgentBuilder = viewModel.get<TextBuilder>(),
            connectionUtils = viewModel.get<ConnectionChecker>(),
            platformName = viewModel.get<String>(named("PLATFORM_HEADER_NAME"))

        )
            .createFirstConfigRetrofit()
            .create(EntityApi::class.java)
    }
}
