/*
 * Koin definition lambda that builds the BluetoothProvider as a BluetoothProviderImpl that takes a
 * logger from the scope.
 */
package app.di3

import bluetooth.BluetoothProvider
import bluetooth.BluetoothProviderImpl
import logging.Logger2
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class BluetoothProviderFactory : Lambda<BluetoothProvider>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, BluetoothProvider> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): BluetoothProvider {
        // Logger2 is resolved without a qualifier; LoggerFactory builds a TimberLogger for that
        // type.
        return BluetoothProviderImpl(scope.get<Logger2>(Logger2::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = BluetoothProviderFactory()
    }
}
