/*
 * Gets a socket token and uses it to authenticate the socket session and refresh channel
 * subscriptions. sync runs on the IO dispatcher, and fetchSocketToken posts an empty body to the
 * token URL. Exceptions are logged, as warnings in sync or errors in login, instead of
 * propagating.
 */
package app.socket.provider

import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.sync.ContentSyncer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import ul.channels.ChannelSubscriptionManager

class SocketTokenProvider(
    private val okHttpClient: OkHttpClient,
    private val socketAuthenticationService: SessionStore,
    private val socketService: ChannelSubscriptionManager,
    private val configService: AppConfigSource,
    private val loggerService: Logger2
) : ContentSyncer {
    override suspend fun sync() {
        withContext(Dispatchers.IO) {
            try {
                fetchSocketToken()
            } catch (exception: Exception) {
                loggerService.logWarning(exception)
            }
        }
    }

    private suspend fun fetchSocketToken() {
        val socketConfig = configService.socketConfig
        val request: Request = Request.Builder()
            .url(socketConfig.url + socketConfig.tokenPath)
            .post(
                RequestBody.create(null, ByteArray(0))
            )
            .build()
        // The response status is not checked, and only an empty or missing body skips login. A
        // body that is not valid JSON makes the JSONObject constructor throw, and sync logs that
        // as a warning.
        val result = okHttpClient.newCall(request).execute().body?.string() ?: ""
        if (result.isNotEmpty()) {
            login(JSONObject(result))
        }
    }

    private suspend fun login(response: JSONObject) {
        try {
            // A missing socketToken key makes get throw, so neither exchangeCode nor
            // refreshChannels runs, and the error is logged here.
            val token = response.get("socketToken").toString()
            socketAuthenticationService.exchangeCode(token)
            socketService.refreshChannels()
        } catch (exception: Exception) {
            loggerService.logError(exception)
        }
    }

    companion object
}
