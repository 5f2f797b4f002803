/*
 * Supplies MusicApi through the same RetrofitProvider wiring as the mobile API, with Retrofit
 * building the interface on the createSecondConfigLongRetrofit instance.
 */
package app.di3

import app.network2.RetrofitProvider
import music.MusicApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MusicApiRetrofitDefinition : Function2<Scope, ParametersHolder, MusicApi> {
    /**
     * MusicApiRetrofitV2Definition passes identical arguments for the same MusicApi type. The only
     * difference between the two is which Retrofit factory method is called at the end.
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
        ).createSecondConfigLongRetrofit().create(MusicApi::class.java)
}
