/*
 * Builds an OkHttp client that answers authentication challenges through the given authenticator,
 * runs each call through the expired-token interceptor at application level, and sets the
 * User-Agent header at network level.
 */
package app.di5

import network.TextBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object HttpClientFactory {
    private fun Interceptor.Chain.proceedWithUserAgent(userAgentBuilder: TextBuilder): Response {
        // header() replaces any User-Agent already set, and build() runs again for each network
        // request, including redirects and retries.
        val newRequest = request().newBuilder()
            .header("User-Agent", userAgentBuilder.build())
            .build()
        return proceed(newRequest)
    }

    fun createHttpClient(
        tokenAuthenticator: Authenticator,
        qubExpiredTokenInterceptor: Interceptor,
        userAgentBuilder: TextBuilder
    ): OkHttpClient {
        return OkHttpClient().newBuilder()
            .authenticator(tokenAuthenticator)
            .addInterceptor(qubExpiredTokenInterceptor)
            // Sets the User-Agent header on every network request.
            .addNetworkInterceptor(Interceptor { chain -> chain.proceedWithUserAgent(userAgentBuilder) })
            .build()
    }
}
