package bluetooth

import android.bluetooth.BluetoothAdapter

/** The device's Bluetooth adapter, null where the device has none. */
interface BluetoothProvider {
    fun getAdapter(): BluetoothAdapter?
}
