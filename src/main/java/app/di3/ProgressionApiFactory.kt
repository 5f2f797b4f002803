/*
 * Builds the progression service by configuring a RetrofitProvider with connectivity, config, auth
 * and header dependencies from the scope. Retrofit then generates a ProgressionApi implementation
 * from the provider's default instance.
 */
package app.di3

import android.net.ConnectivityManager
import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.network2.RetrofitProvider
import network.ConnectionChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import progressapi.ProgressServiceApi as ProgressionApi

/**
 * Every dependency is resolved before createDefaultRetrofit runs, so a single missing binding
 * throws before any client is built. The qualifiers select specific bindings: the
 * QUB_MUSIC_AUTH_SERVICE session store, the TOKEN_INTERCEPTOR and APIKEY_INTERCEPTOR interceptors,
 * the SIMPLE_MOSHI builder and the PLATFORM_HEADER_NAME string.
 */
val ProgressionApiFactory: Function2<Scope, ParametersHolder, ProgressionApi> = { scope, _ ->
    RetrofitProvider(
        connectivityManager = scope.get(ConnectivityManager::class),
        configService = scope.get(AppConfigSource::class),
        tokenAuthenticator = scope.get(Authenticator::class),
        musicAuthService = scope.get(SessionStore::class, named("QUB_MUSIC_AUTH_SERVICE"), null),
        qubExpiredTokenInterceptor = scope.get(Interceptor::class, named("TOKEN_INTERCEPTOR"), null),
        apiKeyInterceptor = scope.get(Interceptor::class, named("APIKEY_INTERCEPTOR"), null),
        moshiBuilder = scope.get(MoshiBuilder::class, named("SIMPLE_MOSHI"), null),
        userAgentBuilder = scope.get(TextBuilder::class),
        connectionUtils = scope.get(ConnectionChecker::class),
        platformName = scope.get(String::class, named("PLATFORM_HEADER_NAME"), null)
    ).createDefaultRetrofit().create(ProgressionApi::class.java)
}
