package app.network

import android.net.ConnectivityManager
import network.ConnectionChecker

/**
 * Online when the active network is connected (NetworkInfo, as the app's minimum SDK 21 offers).
 */
class ConnectionCheckerImpl : ConnectionChecker {
    @Suppress("DEPRECATION")
    override fun isOnline(connectivityManager: ConnectivityManager): Boolean =
        connectivityManager.activeNetworkInfo?.isConnected == true
}
