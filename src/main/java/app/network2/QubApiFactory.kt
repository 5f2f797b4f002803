/*
 * Builds a Retrofit client for one fixed base URL whose OkHttp client puts an API key and a user
 * agent on each request and limits each whole call to ten seconds. The headers are set in a
 * network interceptor, so OkHttp applies them to every request that actually goes out, including
 * redirects and retries.
 */
package app.network2

import network.MoshiBuilder
import network.TextBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class QubApiFactory internal constructor(
    private val moshiBuilder: MoshiBuilder,
    private val userAgentBuilder: TextBuilder
) {
    private fun addApiKeyAndUserAgent(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()

        // header() replaces any value already present, so these two override whatever the caller
        // set.
        requestBuilder
            .header(
                "x-api-key",
                "YOUR_API_KEY"
            ).header(
                "User-Agent",
                userAgentBuilder.build()
            )

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Wraps the private method as an OkHttp Interceptor through a function reference.
     */
    private val userAgentInterceptor = Interceptor(::addApiKeyAndUserAgent)

    fun createRetrofit(): Retrofit {
        val httpClient = OkHttpClient().newBuilder().callTimeout(10, TimeUnit.SECONDS)
        httpClient.addNetworkInterceptor(userAgentInterceptor)

        return Retrofit.Builder()
            .baseUrl("https://api.service.example/mobile-service/v1/")
            .client(httpClient.build())
            .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build())).build()
    }
}
