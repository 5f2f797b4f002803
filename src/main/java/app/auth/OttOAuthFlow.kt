/*
 * Adds a device authorization flow on top of OAuthFlow and talks to the server through AuthApi.
 * getAuthData asks for a device code, and checkAuthState sends that code back to request a token.
 * Both wrap the outcome in CommonResult instead of throwing. Creating an instance still runs the
 * parent constructor, which builds the PKCE pair.
 */
package app.auth

import app.auth2.AuthApi
import app.config2.AppConfigSource
import app.oauth.OAuthService
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.connect.service.ott.model.AuthData
import com.sydarix.qub.connect.service.ott.model.RawToken
import kotlinx.coroutines.CancellationException
import logging.Logger
import network.TextBuilder
import okhttp3.FormBody
import okhttp3.OkHttpClient

class OttOAuthFlow(

    private val rawAuthApi: AuthApi,

    configService: AppConfigSource,
    okHttpClient: OkHttpClient,
    loggerService: Logger,
    oAuth20Service: OAuthService,
    userAgentBuilder: TextBuilder

) : OAuthFlow(
    configService, okHttpClient, loggerService, oAuth20Service, userAgentBuilder
) {

    /**
     * Posts only client_id. A thrown call, an unsuccessful response or a failed read each become
     * CommonResult.error.
     */
    suspend fun getAuthData(): CommonResult<AuthData?> {

        val response = try {
            val body = FormBody.Builder()
                .add("client_id", getConfigService().localeConfig.clientId)
                .build()
            rawAuthApi.requestDeviceAuth(body)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation reaches the caller instead
            // of turning into an error result.
            throw exception
        } catch (exception: Exception) {
            getLoggerService().logError(exception)
            return CommonResult.error(exception)
        }

        return try {
            if (response != null && response.isSuccessful) {
                CommonResult.success(response.body())
            } else {
                // The error message is the server's error body text. It is null when the response
                // or its error body is null.
                CommonResult.error(Exception(response?.errorBody()?.string()))
            }
        } catch (e: Exception) {
            getLoggerService().logError(e)
            CommonResult.error(e)
        }
    }

    /**
     * Posts client_id, the device code from getAuthData and grant_type "device_flow". Its failures
     * are logged as warnings rather than errors.
     */
    suspend fun checkAuthState(authData: AuthData): CommonResult<RawToken?> {
        val response = try {

            val body = FormBody.Builder()
                .add("client_id", getConfigService().localeConfig.clientId)
                .add("device_code", authData.deviceCode)
                .add("grant_type", "device_flow")
                .build()

            rawAuthApi.requestToken(body)

        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            getLoggerService().logWarning(exception)
            return CommonResult.error(exception)
        }

        return try {
            if (response != null && response.isSuccessful) {
                CommonResult.success(response.body())
            } else {
                CommonResult.error(Exception(response?.errorBody()?.string()))
            }
        } catch (e: Exception) {
            getLoggerService().logWarning(e)
            CommonResult.error(e)
        }
    }
}
