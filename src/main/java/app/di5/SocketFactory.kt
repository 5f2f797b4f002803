package app.di5

import app.config2.AppConfigSource
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient

/**
 * Builds the content socket on the configuration's socket URL, over the socket service's own HTTP
 * client (polling and web socket alike). It is not connected here: SocketClient connects it.
 */
object SocketFactory {
    fun create(okHttpClient: OkHttpClient, appConfigSource: AppConfigSource): Socket {
        val options = IO.Options().apply {
            callFactory = okHttpClient
            webSocketFactory = okHttpClient
        }
        return IO.socket(appConfigSource.socketConfig.url, options)
    }
}
