/*
 * Implements SpeakerRouter, holding a cast service and a Bluetooth A2DP wrapper.
 */
package un.speaker

import bluetooth.BluetoothA2dpWrapper
import cast.CastService

class CastBluetoothRouter(
    private val castService: CastService,
    private val bluetoothA2dpWrapper: BluetoothA2dpWrapper
) : SpeakerRouter {
}
