package monitor

import android.net.ConnectivityManager
import connectivity.NetworkMonitor
import network.ConnectionChecker
import storage.AppStorage

/** The network monitor over the connectivity manager, the app storage and the connection checker. */
class NetworkMonitorImpl(private val connectivityManager: ConnectivityManager, private val appStorage: AppStorage, private val connectionChecker: ConnectionChecker) : NetworkMonitor
