package app.network2

import okhttp3.Interceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/** The RetrofitProvider that the services' companion `build` functions use, built from the started Koin graph as the di3 definitions build theirs. */
internal fun KoinComponent.retrofitProvider(
    authTokenInterceptor: Interceptor = get(named("TOKEN_INTERCEPTOR")),
    apiKeyInterceptor: Interceptor? = null
) = RetrofitProvider(
    connectivityManager = get(),
    configService = get(),
    tokenAuthenticator = get(),
    musicAuthService = get(named("QUB_MUSIC_AUTH_SERVICE")),
    qubExpiredTokenInterceptor = authTokenInterceptor,
    apiKeyInterceptor = apiKeyInterceptor,
    moshiBuilder = get(named("QUB_NETWORK_MOSHI")),
    userAgentBuilder = get(),
    connectionUtils = get(),
    platformName = get(named("PLATFORM_HEADER_NAME"))
)
