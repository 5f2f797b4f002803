/*
 * Contract for deciding whether the device is online from a supplied ConnectivityManager.
 */
package network

import android.net.ConnectivityManager

interface ConnectionChecker {
    fun isOnline(connectivityManager: ConnectivityManager): Boolean
}
