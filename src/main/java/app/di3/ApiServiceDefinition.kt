/*
 * Creates the QubService Retrofit interface. Ten dependencies from the Koin scope go into a
 * RetrofitProvider, which builds its alternate Retrofit instance, and Retrofit then generates the
 * QubService implementation.
 */
package app.di3

import app.network2.RetrofitProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import qubapi.QubService

internal object ApiServiceDefinition : Function2<Scope, ParametersHolder, QubService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QubService {
        // Unlike the MusicApi and PfuMobileApi definitions, this one also passes the
        // APIKEY_INTERCEPTOR and uses the SIMPLE_MOSHI builder instead of QUB_NETWORK_MOSHI.
        val provider = RetrofitProvider(
            connectivityManager = scope.get(),
            configService = scope.get(),
            tokenAuthenticator = scope.get(),
            musicAuthService = scope.get(named("QUB_MUSIC_AUTH_SERVICE")),
            qubExpiredTokenInterceptor = scope.get(named("TOKEN_INTERCEPTOR")),
            apiKeyInterceptor = scope.get(named("APIKEY_INTERCEPTOR")),
            moshiBuilder = scope.get(named("SIMPLE_MOSHI")),
            userAgentBuilder = scope.get(),
            connectionUtils = scope.get(),
            platformName = scope.get(named("PLATFORM_HEADER_NAME"))
        )
        // Calling createAltRetrofit here decides which client configuration every QubService call
        // goes through.
        return provider
            .createAltRetrofit()
            .create(QubService::class.java)
    }
}
