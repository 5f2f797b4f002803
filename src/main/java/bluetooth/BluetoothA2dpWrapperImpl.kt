package bluetooth

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.bluetooth.BluetoothStateListener

/**
 * The A2DP profile of the provider's adapter: its proxy is asked for when a listener registers
 * and closed by closeConnection; until it connects, no device is connected. The active device is the connected
 * one that plays, else the first connected. A registered listener is told the adapter's state at
 * once and on each change. Without the Bluetooth permission, no device is listed.
 */
class BluetoothA2dpWrapperImpl(
    private val context: Context,
    private val bluetoothProvider: BluetoothProvider
) : BluetoothA2dpWrapper {

    private var a2dp: BluetoothA2dp? = null
    private var receiver: BroadcastReceiver? = null
    private var proxyListener: BluetoothProfile.ServiceListener? = null

    override fun getActiveDevice(): BluetoothDevice? = getConnectedDevices().let { devices ->
        devices.firstOrNull { device -> permitted(false) { a2dp?.isA2dpPlaying(device) == true } } ?: devices.firstOrNull()
    }

    override fun getConnectedDevices(): List<BluetoothDevice> = permitted(emptyList()) { a2dp?.connectedDevices.orEmpty() }

    override fun getPairedDevices(): List<BluetoothDevice> =
        permitted(emptyList()) { bluetoothProvider.getAdapter()?.bondedDevices.orEmpty().toList() }

    override fun registerListener(listener: BluetoothStateListener) {
        if (a2dp == null && proxyListener == null) bluetoothProvider.getAdapter()?.let { adapter ->
            val serviceListener = object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    if (proxyListener === this) a2dp = proxy as? BluetoothA2dp
                    else bluetoothProvider.getAdapter()?.closeProfileProxy(profile, proxy)
                }

                override fun onServiceDisconnected(profile: Int) {
                    if (proxyListener === this) a2dp = null
                }
            }
            if (adapter.getProfileProxy(context, serviceListener, BluetoothProfile.A2DP)) proxyListener = serviceListener
        }
        receiver?.let { context.unregisterReceiver(it) }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                listener.setBluetoothEnabled(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON)
            }
        }.also { context.registerReceiver(it, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)) }
        listener.setBluetoothEnabled(permitted(false) { bluetoothProvider.getAdapter()?.isEnabled == true })
    }

    override fun closeConnection() {
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
        a2dp?.let { bluetoothProvider.getAdapter()?.closeProfileProxy(BluetoothProfile.A2DP, it) }
        a2dp = null
        proxyListener = null
    }

    private fun <T> permitted(denied: T, read: () -> T): T = try {
        read()
    } catch (e: SecurityException) {
        denied
    }
}
