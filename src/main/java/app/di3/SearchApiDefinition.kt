/*
 * Creates the SearchApi implementation by assembling a RetrofitProvider from network
 * collaborators, building its third configuration, and asking Retrofit to implement SearchApi.
 */
package app.di3

import app.network2.RetrofitProvider
import app.search.api.SearchApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Each call of this lambda builds a new RetrofitProvider; the music auth service,
 * TOKEN_INTERCEPTOR, QUB_SEARCH_MOSHI and PLATFORM_HEADER_NAME arguments fail to resolve unless
 * those named definitions exist.
 */
val SearchApiDefinition: Scope.(ParametersHolder) -> SearchApi = {
    _: ParametersHolder ->
    RetrofitProvider(
        connectivityManager = get(),
        configService = get(),
        tokenAuthenticator = get(),
        musicAuthService = get(qualifier = named("QUB_MUSIC_AUTH_SERVICE")),
        qubExpiredTokenInterceptor = get(qualifier = named("TOKEN_INTERCEPTOR")),
        moshiBuilder = get(qualifier = named("QUB_SEARCH_MOSHI")),
        userAgentBuilder = get(),
        connectionUtils = get(),
        platformName = get(qualifier = named("PLATFORM_HEADER_NAME"))
    ).createThirdConfigRetrofit().create(SearchApi::class.java)
}
