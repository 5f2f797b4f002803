/*
 * Supplies SpeakerRouter as a CastBluetoothRouter built from the cast service and the Bluetooth
 * A2DP wrapper.
 */
package app.di3

import un.speaker.CastBluetoothRouter
import un.speaker.SpeakerRouter
import bluetooth.BluetoothA2dpWrapper
import cast.CastService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, with cast first and Bluetooth second.
 */
val createSpeakerRepositoryFactory: Function2<Scope, ParametersHolder, SpeakerRouter> = { scope, _ ->
    CastBluetoothRouter(
        scope.get(CastService::class),
        scope.get(BluetoothA2dpWrapper::class)
    )
}
