package app.di3

import bluetooth.BluetoothProvider
import bluetooth.BluetoothProviderImpl
import logging.Logger2
import vw.p_2
import ww.r_2

internal class BluetoothProviderFactory : r_2<BluetoothProvider>(2), p_2<d10.a_2, a10.a_2, BluetoothProvider> {

    override fun W0(scope: d10.a_2, it: a10.a_2): BluetoothProvider {
        // BluetoothProviderImpl needs only Logger2 from scope; nothing else is taken here.
        return BluetoothProviderImpl(scope.c<Logger2>(Logger2::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = BluetoothProviderFactory()
    }
}
