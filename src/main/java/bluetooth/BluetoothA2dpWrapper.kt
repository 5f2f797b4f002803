package bluetooth

import android.bluetooth.BluetoothDevice

/** The Bluetooth audio (A2DP) devices the speaker list shows: the active, connected and paired ones, and their state changes. */
interface BluetoothA2dpWrapper {
    fun getActiveDevice(): BluetoothDevice?
    fun getConnectedDevices(): List<BluetoothDevice>
    fun getPairedDevices(): List<BluetoothDevice>
    fun registerListener(listener: BluetoothStateListener)
    fun closeConnection()
}
