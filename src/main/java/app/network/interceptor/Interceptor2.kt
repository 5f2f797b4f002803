package app.network.interceptor

import c8.ApiResponse
import c8.Response
import d8.Request

/**
 * Intercepts a call through its [Chain], which exposes the request and its response,
 * and produces the resulting [ApiResponse].
 */
interface Interceptor2 {
    /**
     * May return null, so callers must handle a missing ApiResponse.
     */
    suspend fun intercept(chain: Chain): ApiResponse?

    interface Chain {
        fun request(): Request

        fun response(): Response
    }
}
