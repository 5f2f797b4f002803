package network

import okhttp3.Interceptor
import okhttp3.Response

/** The unnamed interceptor AppModule registers beside the named token and API key ones; nothing says which header it adds, so it sends each request on as it is. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
