/*
 * Builds SpeakerItem values for the device speaker, cast routes and Bluetooth devices, setting the
 * type and only the fields each source supplies.
 */
package app.speaker

import android.bluetooth.BluetoothDevice
import androidx.mediarouter.media.MediaRouter.RouteInfo as l0_2
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem

class DefaultSpeakerItemFactory: SpeakerItemFactory {
    override fun createDefaultSpeakerItem(): SpeakerItem {
        return SpeakerItem(
            speakerType = SpeakerType.DEVICE
        )
    }

    /**
     * A null route gives a cast item with no title or info.
     */
    override fun createCastSpeakerItem(castRoute: l0_2?): SpeakerItem {
        return SpeakerItem(
            speakerType = SpeakerType.CAST,
            speakerTitle = castRoute?.name,
            speakerInfo = castRoute
        )
    }

    /**
     * The title is the device name and the description is its hardware address; both are null when
     * no device is given.
     */
    override fun createBluetoothSpeakerItem(device: BluetoothDevice?): SpeakerItem {
        return SpeakerItem(
            speakerType = SpeakerType.BLUETOOTH,
            speakerTitle = device?.name,
            description = device?.address
        )
    }
}
