package app.di3

import app.network2.RetrofitProvider
import app.pfu.PfuMobileApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MobileApiDefinition : Function2<Scope, ParametersHolder, PfuMobileApi> {
    /**
     * Same arguments and long second-config factory as MusicApiRetrofitDefinition, but creates
     * PfuMobileApi. It passes no API key interceptor, unlike ApiServiceDefinition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RetrofitProvider(
            connectivityManager = scope.get(),
            storage = scope.get(),
            authenticator = scope.get(),
            sessionStore = scope.get(named("QUB_MUSIC_AUTH_SERVICE")),
            tokenInterceptor = scope.get(named("TOKEN_INTERCEPTOR")),
            moshiBuilder = scope.get(named("QUB_NETWORK_MOSHI")),
            textBuilder = scope.get(),
            connectionChecker = scope.get(),
            platformHeaderName = scope.get(named("PLATFORM_HEADER_NAME"))
        ).createSecondConfigLongRetrofit().create(PfuMobileApi::class.java)
}
