package bluetooth

/** Told when Bluetooth is turned on or off. */
interface BluetoothStateListener {
    fun setBluetoothEnabled(enabled: Boolean)
}
