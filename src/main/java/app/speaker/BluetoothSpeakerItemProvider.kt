/*
 * Publishes Bluetooth speaker items and the active Bluetooth device as two state flows. start
 * stores the scope, registers this object with the A2DP wrapper as a state listener and publishes
 * once. After that, setBluetoothEnabled records the flag and publishes again whenever a scope is
 * held. dispose closes the wrapper connection, cancels the latest publishing job and clears the
 * scope, so start can take effect again.
 */
package app.speaker

import android.bluetooth.BluetoothDevice
import bluetooth.BluetoothA2dpWrapper
import app.bluetooth.BluetoothStateListener
import cast.CastService
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BluetoothSpeakerItemProvider(
    private val bluetoothA2dpWrapper: BluetoothA2dpWrapper,
    private val castService: CastService,
    private val speakerItemFactory: SpeakerItemFactory
): SpeakerItemProvider, BluetoothStateListener {
    private var scope: CoroutineScope? = null
    private var notifyJob: Job? = null
    private val speakers = MutableStateFlow(listOf<SpeakerItem>())
    private val currentSpeaker = MutableStateFlow<SpeakerItem?>(null)
    private var bluetoothEnabled = false

    /**
     * Wraps the wrapper's active device in an item, or returns null when there is none.
     */
    private fun getConnectedDeviceItem(): SpeakerItem? {
        val connectedDevice = bluetoothA2dpWrapper.getActiveDevice()
        return connectedDevice?.let {
            return speakerItemFactory.createBluetoothSpeakerItem(connectedDevice)
        }
    }

    override fun setBluetoothEnabled(enabled: Boolean) {
        bluetoothEnabled = enabled
        scope?.let {
            notifyObservers(scope = it)
        }
    }

    private fun buildSpeakerList(): List<SpeakerItem> {
        return if (!bluetoothEnabled) {
            emptyList()
        } else if (bluetoothA2dpWrapper.getConnectedDevices().isEmpty()) {
            // Bluetooth is enabled but no device is connected, so the list holds one item built
            // without a device.
            listOf(speakerItemFactory.createBluetoothSpeakerItem())
        } else {
            val devices = connectedDevices()
            devices.map { speakerItemFactory.createBluetoothSpeakerItem(it) }
        }
    }

    /**
     * While a cast session is connected, only connected devices are listed; otherwise every paired
     * device is offered.
     */
    private fun connectedDevices(): List<BluetoothDevice> =
        if (castService.isConnected()) {
            bluetoothA2dpWrapper.getConnectedDevices()
        } else {
            bluetoothA2dpWrapper.getPairedDevices()
        }

    private fun notifyObservers(
        scope: CoroutineScope
    ) {
        // Both values are read before launching, so the coroutine emits the state as it was at
        // this call.
        val speakerList = buildSpeakerList()
        val connectedSpeaker = getConnectedDeviceItem()
        // Only the latest job is kept, so dispose cancels just that one.
        notifyJob = scope.launch {
            speakers.emit(speakerList)
            currentSpeaker.emit(connectedSpeaker)
        }
    }

    override fun start(coroutineScope: CoroutineScope) {
        // Later calls are ignored until dispose sets scope back to null.
        if (scope == null) {
            scope = coroutineScope
            bluetoothA2dpWrapper.registerListener(this)
            notifyObservers(coroutineScope)
        }
    }

    override fun getSpeakers() = speakers.asStateFlow()

    override fun getCurrentSpeaker() = currentSpeaker.asStateFlow()

    override fun dispose() {
        bluetoothA2dpWrapper.closeConnection()
        notifyJob?.cancel()
        scope = null
    }
}
