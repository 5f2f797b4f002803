/*
 * Builds the PfuMobileApi client. A RetrofitProvider is assembled from dependencies in the Koin
 * scope, its createSecondConfigLongRetrofit instance is built, and Retrofit generates the
 * interface implementation from it.
 */
package app.di3

import app.network2.RetrofitProvider
import app.pfu.PfuMobileApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MobileApiDefinition : Function2<Scope, ParametersHolder, PfuMobileApi> {
    /**
     * The argument list matches MusicApiRetrofitDefinition exactly, including the
     * QUB_NETWORK_MOSHI builder and no API key interceptor. Change both together if the provider's
     * constructor changes.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RetrofitProvider(
            connectivityManager = scope.get(),
            configService = scope.get(),
            tokenAuthenticator = scope.get(),
            musicAuthService = scope.get(named("QUB_MUSIC_AUTH_SERVICE")),
            qubExpiredTokenInterceptor = scope.get(named("TOKEN_INTERCEPTOR")),
            moshiBuilder = scope.get(named("QUB_NETWORK_MOSHI")),
            userAgentBuilder = scope.get(),
            connectionUtils = scope.get(),
            platformName = scope.get(named("PLATFORM_HEADER_NAME"))
        ).createSecondConfigLongRetrofit().create(PfuMobileApi::class.java)
}
