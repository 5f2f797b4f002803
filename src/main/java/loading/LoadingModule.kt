package loading

import app.di5.NetworkModuleHolder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The network layer the screens load their data through: the socket service's client, socket and
 * session store (NetworkModuleHolder).
 */
object LoadingModule {
    private val module: Module = module {
        includes(NetworkModuleHolder.networkModule)
    }

    fun getModule(): Module = module
}
