/*
 * Koin definition lambda that creates the BluetoothA2dpWrapper as a BluetoothA2dpWrapperImpl,
 * combining a value from the scope with its BluetoothProvider.
 */
package app.di3

import bluetooth.BluetoothA2dpWrapper
import bluetooth.BluetoothA2dpWrapperImpl
import bluetooth.BluetoothProvider
import koin.android.resolveContext
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class BluetoothA2dpWrapperFactory : Lambda<BluetoothA2dpWrapper>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, BluetoothA2dpWrapper> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): BluetoothA2dpWrapper {
        // The first argument comes from the resolveContext extension on the scope, not from a
        // typed get; BluetoothProviderFactory builds the BluetoothProvider.
        return BluetoothA2dpWrapperImpl(scope.resolveContext(), scope.get<BluetoothProvider>(BluetoothProvider::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = BluetoothA2dpWrapperFactory()
    }
}
