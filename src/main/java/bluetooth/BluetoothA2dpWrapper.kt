package bluetooth

import android.bluetooth.BluetoothDevice
import app.bluetooth.BluetoothStateListener

/**
 * The device's Bluetooth audio (A2DP) profile: the active, connected and paired devices, and a
 * listener told when Bluetooth is turned on or off.
 */
interface BluetoothA2dpWrapper {
    fun getActiveDevice(): BluetoothDevice?

    fun getConnectedDevices(): List<BluetoothDevice>

    fun getPairedDevices(): List<BluetoothDevice>

    fun registerListener(listener: BluetoothStateListener)

    fun closeConnection()
}
