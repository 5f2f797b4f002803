package bluetooth

import android.bluetooth.BluetoothAdapter
import logging.Logger2

/** The default Bluetooth adapter; a device without one is logged once and gets null. */
class BluetoothProviderImpl(private val logger: Logger2) : BluetoothProvider {

    private val defaultAdapter: BluetoothAdapter? by lazy {
        BluetoothAdapter.getDefaultAdapter().also { if (it == null) logger.logInfo("No Bluetooth adapter on this device") }
    }

    override fun getAdapter(): BluetoothAdapter? = defaultAdapter
}
