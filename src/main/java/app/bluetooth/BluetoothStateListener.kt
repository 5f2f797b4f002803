package app.bluetooth

/**
 * Told whether Bluetooth is on.
 */
interface BluetoothStateListener {
    fun setBluetoothEnabled(enabled: Boolean)
}
