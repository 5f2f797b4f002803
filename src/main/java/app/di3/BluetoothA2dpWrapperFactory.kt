package app.di3

import bluetooth.BluetoothA2dpWrapper
import bluetooth.BluetoothA2dpWrapperImpl
import bluetooth.BluetoothProvider
import koin.android.b
import vw.p_2
import ww.r_2

internal class BluetoothA2dpWrapperFactory : r_2<BluetoothA2dpWrapper>(2), p_2<d10.a_2, a10.a_2, BluetoothA2dpWrapper> {

    override fun W0(scope: d10.a_2, it: a10.a_2): BluetoothA2dpWrapper {
        // The first argument comes from scope.b() with no type or name given, unlike the
        // BluetoothProvider request.
        return BluetoothA2dpWrapperImpl(scope.b(), scope.c<BluetoothProvider>(BluetoothProvider::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = BluetoothA2dpWrapperFactory()
    }
}
