package app.di3

import app.network2.RetrofitProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import qubapi.QubService

internal object ApiServiceDefinition : Function2<Scope, ParametersHolder, QubService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QubService {
        // Unlike the other RetrofitProvider definitions here, this one adds the API key
        // interceptor and takes SIMPLE_MOSHI rather than QUB_NETWORK_MOSHI.
        val provider = RetrofitProvider(
            connectivityManager = scope.get(),
            storage = scope.get(),
            authenticator = scope.get(),
            sessionStore = scope.get(named("QUB_MUSIC_AUTH_SERVICE")),
            tokenInterceptor = scope.get(named("TOKEN_INTERCEPTOR")),
            apiKeyInterceptor = scope.get(named("APIKEY_INTERCEPTOR")),
            moshiBuilder = scope.get(named("SIMPLE_MOSHI")),
            textBuilder = scope.get(),
            connectionChecker = scope.get(),
            platformHeaderName = scope.get(named("PLATFORM_HEADER_NAME"))
        )
        // Uses createAltRetrofit rather than the second-config factories used elsewhere.
        return provider
            .createAltRetrofit()
            .create(QubService::class.java)
    }
}
