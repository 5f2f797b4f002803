/*
 * Contract exposing whether a network connection is currently available.
 */
package network

interface NetworkStatus {
    val isConnected: Boolean
}
