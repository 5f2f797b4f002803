/*
 * Sets a fixed x-api-key header on each request unless the request already carries one, so a key
 * set earlier in the chain, such as a per-service key, is left as it is.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor internal constructor() : Interceptor {
    private fun proceedWithApiKey(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()

        if (!original.headers("x-api-key").isNullOrEmpty()) {
            return chain.proceed(requestBuilder.build())
        }

        requestBuilder.header("x-api-key", "YOUR_API_KEY")

        return chain.proceed(requestBuilder.build())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return proceedWithApiKey(chain)
    }
}
