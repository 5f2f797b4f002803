/*
 * Declares builders for device, cast and Bluetooth speaker items; the cast and Bluetooth builders
 * can be called without an argument.
 */
package app.speaker

import android.bluetooth.BluetoothDevice
import androidx.mediarouter.media.MediaRouter.RouteInfo as l0_2
import com.sydarix.qub.media.speaker.SpeakerItem

interface SpeakerItemFactory {
    fun createDefaultSpeakerItem(): SpeakerItem
    fun createCastSpeakerItem(castRoute: l0_2? = null): SpeakerItem
    fun createBluetoothSpeakerItem(device: BluetoothDevice? = null): SpeakerItem
}
