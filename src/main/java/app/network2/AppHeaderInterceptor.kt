/*
 * Application interceptor that fails the call when the device is offline and otherwise adds app
 * id, user token, platform and tenant headers before passing the request on. The connectivity
 * check runs first, so no headers are built and no session is loaded while offline. Config and
 * session are read again on every request, so changes take effect on the next call.
 */
package app.network2

import android.net.ConnectivityManager
import app.auth.session.SessionStore
import app.config2.AppConfigSource
import network.ConnectionChecker
import okhttp3.Interceptor
import okhttp3.Response
import qub.error.MessageIOException

private const val PLATFORM_HEADER_NAME = "x-pfu-platform"
private const val TENANT_HEADER_NAME = "x-pfu-tenant"

private const val USER_TOKEN_HEADER_NAME = "X-USER-QOBUZ-TOKEN"
private const val APP_ID_HEADER_NAME = "X-QOBUZ-APP-ID"

class AppHeaderInterceptor internal constructor(private val connectivityManager: ConnectivityManager,
                                                private val configService: AppConfigSource,
                                                private val musicAuthService: SessionStore,
                                                private val connectionUtils: ConnectionChecker,
                                                private val platformName: String) : Interceptor {
    private fun addAuthHeaders(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()

        // addHeader appends rather than replaces, so a request that already has any of these
        // headers ends up with two values for it.
        requestBuilder.addHeader(APP_ID_HEADER_NAME, configService.appConfig.appId)

        val session = musicAuthService.loadUserSession()
        // With no stored session the token header is still added.
        val token = session?.qobuzToken ?: ""

        requestBuilder.addHeader(USER_TOKEN_HEADER_NAME, token)
                .addHeader(PLATFORM_HEADER_NAME, platformName)
                .addHeader(TENANT_HEADER_NAME, configService.appConfig.tenant)

        return chain.proceed(requestBuilder.build())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!connectionUtils.isOnline(connectivityManager)) {
            // OkHttp hands this IOException to the caller as a failed call, and no later
            // interceptor runs.
            throw MessageIOException()
        }

        return addAuthHeaders(chain)
    }
}
