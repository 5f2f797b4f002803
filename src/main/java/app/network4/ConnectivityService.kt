/*
 * Registers a network callback at construction and, each time a network becomes available or is
 * lost, waits 800 ms and sends the current online state into a buffered channel. isConnected asks
 * the connection checker afresh on each read.
 */
package app.network4

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import network.ConnectionChecker
import network.NetworkStatus
import preferences.PreferencesStore

class ConnectivityService(private val connectivityManager: ConnectivityManager, propertiesService: PreferencesStore, connectionUtils: ConnectionChecker) : NetworkStatus {

    private val preferencesService: PreferencesStore
    private val connectionUtils: ConnectionChecker

    val statusFlow = Channel<Boolean>(Channel.BUFFERED)

    private val callback = object: ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            sendConnectionStatus()
        }

        override fun onLost(network: Network) {
            sendConnectionStatus()
        }
    }

    init {
        this.preferencesService = propertiesService
        this.connectionUtils = connectionUtils

        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
    }

    fun sendConnectionStatus() {
        // runBlocking holds the callback's calling thread for the delay and for the send, which
        // waits whenever the channel buffer is full.
        runBlocking {
            delay(800)

            statusFlow.send(isConnected)
        }
    }

    override val isConnected: Boolean
        get() = connectionUtils.isOnline(connectivityManager)
}
