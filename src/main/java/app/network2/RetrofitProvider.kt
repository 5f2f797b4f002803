/*
 * Builds Retrofit clients for several backend services that share one OkHttp setup: an offline
 * check with app headers, a bearer-token step, a 401 authenticator and a user agent. Each create
 * method reads one base URL from the config source and calls createRetrofit with its own call
 * timeout and, for some services, an extra interceptor that sets that service's x-api-key. Every
 * call builds a new OkHttpClient and a new AppHeaderInterceptor.
 */
package app.network2

import android.net.ConnectivityManager
import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.config2.QubCdsConfigDto
import app.config2.QubMobileConfigDto
import app.config2.QubSearchConfigDto
import network.ConnectionChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The four config interceptors differ only in which DTO supplies the key; header() replaces any
 * x-api-key already on the request.
 */
private fun firstConfigInterceptor(cdsConfig: QubCdsConfigDto, chain: Interceptor.Chain): Response {
    val original = chain.request()

    // Request customization: add request headers
    val requestBuilder = original.newBuilder()
    requestBuilder.header(
        "x-api-key",
        cdsConfig.apiKey
    )

    return chain.proceed(requestBuilder.build())
}

fun secondConfigInterceptor(qubMobileConfigDto: QubMobileConfigDto, chain: Interceptor.Chain): Response {
    val original = chain.request()

    // Request customization: add request headers
    val requestBuilder = original.newBuilder()
    requestBuilder.header(
        "x-api-key",
        qubMobileConfigDto.apiKey
    )

    return chain.proceed(requestBuilder.build())
}

fun thirdConfigInterceptor(qubMobileConfigDto: QubMobileConfigDto, chain: Interceptor.Chain): Response {
    val original = chain.request()

    // Request customization: add request headers
    val requestBuilder = original.newBuilder()
    requestBuilder.header(
        "x-api-key",
        qubMobileConfigDto.apiKey
    )

    return chain.proceed(requestBuilder.build())
}

private fun fourthConfigInterceptor(qubMobileConfigDto: QubSearchConfigDto, chain: Interceptor.Chain): Response {
    val original = chain.request()

    // Request customization: add request headers
    val requestBuilder = original.newBuilder()
    requestBuilder.header(
        "x-api-key",
        qubMobileConfigDto.apiKey
    )

    return chain.proceed(requestBuilder.build())
}

class RetrofitProvider internal constructor(
    private val connectivityManager: ConnectivityManager,
    private val configService: AppConfigSource,
    private val tokenAuthenticator: Authenticator,
    private val musicAuthService: SessionStore,
    private val qubExpiredTokenInterceptor: Interceptor,
    private val apiKeyInterceptor : Interceptor? = null,
    private val moshiBuilder: MoshiBuilder,
    private val userAgentBuilder: TextBuilder,
    private val connectionUtils: ConnectionChecker,
    private val platformName: String = "ANDROID"
) {
    /**
     * Application interceptors run in the order they are added: app headers with the offline
     * check, then the token, then the optional per-service and API key interceptors; the network
     * interceptor runs last, just before sending.
     */
    fun createRetrofit(baseUrl: String,
                       timeoutInSeconds: Long = 30L,
                       cdsHeaderInterceptor: Interceptor? = null): Retrofit {
        // callTimeout covers the whole call, including redirects and retries, and 0 disables it;
        // OkHttp asks the authenticator for new credentials when a response is 401.
        val httpClient = OkHttpClient()
            .newBuilder()
            .callTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .authenticator(tokenAuthenticator)
            .addInterceptor(
                AppHeaderInterceptor(
                    connectivityManager,
                    configService,
                    musicAuthService,
                    connectionUtils,
                    platformName
                )
            )
            .addInterceptor(qubExpiredTokenInterceptor)
            .addNetworkInterceptor {
                // The user agent is rebuilt for every request rather than fixed when the client is
                // created.
                val request = it.request()
                    .newBuilder()
                    .header("User-Agent", userAgentBuilder.build())
                    .build()

                return@addNetworkInterceptor  it.proceed(request)
            }

        // Runs after the token interceptor, so its x-api-key replaces any key already set further
        // up the chain.
        if (cdsHeaderInterceptor != null) {
            httpClient.addInterceptor(cdsHeaderInterceptor)
        }

        // Added last, so it sees the key the per-service interceptor set; an ApiKeyInterceptor
        // then keeps that key.
        if (apiKeyInterceptor != null) {
            httpClient.addInterceptor(apiKeyInterceptor)
        }

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient.build())
            .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build())).build()
    }

    fun createFirstConfigRetrofit(): Retrofit {
        // The config is read once here, and the lambda keeps this object for the life of the
        // returned Retrofit.
        val cdsConfig = configService.sourceConfig
        return createRetrofit(
            baseUrl = cdsConfig.url,
            timeoutInSeconds =  30,
            Interceptor { firstConfigInterceptor(cdsConfig, it) }
        )
    }

    fun createShortTimeoutRetrofit(): Retrofit {
        val qubApiLink = configService.linkConfig
        // Two-second call timeout: a call still running after 2 s is cancelled with an
        // InterruptedIOException.
        return createRetrofit(qubApiLink.progressServiceUrl, 2)
    }

    fun createDefaultRetrofit(): Retrofit {
        val qubApiLink = configService.linkConfig
        return createRetrofit(qubApiLink.progressServiceUrl, 0)
    }

    fun createAltRetrofit(): Retrofit {
        val qubApiLink = configService.linkConfig
        // Same settings as createDefaultRetrofit, but against the library service URL.
        return createRetrofit(qubApiLink.libraryServiceUrl, 0)
    }

    fun createSecondConfigRetrofit(): Retrofit {
        // Ten-second timeout; createSecondConfigLongRetrofit uses the same URL and key source with
        // 30 seconds.
        val qubMobileConfig = configService.flagConfig
        return createRetrofit(
            baseUrl = qubMobileConfig.url,
            timeoutInSeconds = 10,
            cdsHeaderInterceptor = Interceptor { secondConfigInterceptor(qubMobileConfig, it) })
    }

    fun createSecondConfigLongRetrofit(): Retrofit {
        val qubMobileConfig = configService.flagConfig
        return createRetrofit(
            baseUrl = qubMobileConfig.url,
            timeoutInSeconds = 30,
            cdsHeaderInterceptor = Interceptor { thirdConfigInterceptor(qubMobileConfig, it) })
    }

    /**
     * No call timeout, with the key taken from the web view config.
     */
    fun createThirdConfigRetrofit(): Retrofit {
        val qubMobileConfig = configService.webViewConfig
        return createRetrofit(
            baseUrl = qubMobileConfig.url,
            timeoutInSeconds = 0,
            cdsHeaderInterceptor = Interceptor { fourthConfigInterceptor(qubMobileConfig, it) }
        )
    }

    /**
     * This and the three methods below use the default 30-second timeout and add no per-service
     * key interceptor.
     */
    fun createServiceRetrofit(): Retrofit {
        val qubApiLink = configService.navigationConfig
        return createRetrofit(qubApiLink.url)
    }

    fun createMediaRetrofit(): Retrofit {
        val qubApiLink = configService.slugUrl
        return createRetrofit(qubApiLink.url)
    }

    fun createSearchRetrofit(): Retrofit {
        val qubApiLink = configService.authConfig
        return createRetrofit(qubApiLink.url)
    }

    fun createPlaybackRetrofit(): Retrofit {
        val qubApiLink = configService.user
        return createRetrofit(qubApiLink.url)
    }
}
