package app.auth2

import app.config2.AppConfigSource
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Fabrique de [Retrofit] pour [AuthApi].
 */
class RetrofitFactory(
    private val configService: AppConfigSource,
    private val userAgentBuilder: TextBuilder,
    private val moshiBuilder: MoshiBuilder
) {

    /**
     * Crée un [Retrofit] à partir d'une URL de base fournie.
     *
     * @param baseUrl L'URL de base
     * @param timeout Le délai d'attente maximum d'un appel
     * @return Un [Retrofit] configuré correctement
     */
    private fun createRetrofit(baseUrl: String, timeout: Long = 30L): Retrofit {
        // The call timeout covers the whole call, including redirects and reading the body, and
        // defaults to 30 seconds.
        val okHttpClientBuilder = OkHttpClient().newBuilder()
            .callTimeout(timeout, TimeUnit.SECONDS)
            .addNetworkInterceptor(::intercept)

        return Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .client(okHttpClientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
            .build()
    }

    /**
     * Retourne un [Retrofit] configuré pour l'[AuthApi].
     *
     * @return Un [Retrofit]
     */
    fun getRetrofit(): Retrofit {
        // A new client and Retrofit are built on every call, so the auth URL is read from the
        // current locale config each time.
        return createRetrofit(configService.localeConfig.url)
    }

    /**
     * Intercepteur [OkHttpClient] servant à patcher la requête pour ajouter l'entête User-Agent.
     */
    private fun intercept(chain: Interceptor.Chain): Response = with(chain) {
        proceed(
            request()
                .newBuilder()
                .header("User-Agent", userAgentBuilder.build())
                .build()
        )
    }

    companion object
}
