/*
 * Koin definition lambda that supplies a MainHandler bound to the main looper.
 */
package app.di3

import android.os.Looper
import threading.MainHandler
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class MainLooperHandlerFactory : Lambda<MainHandler>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, MainHandler> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): MainHandler {
        // getMainLooper returns the process's main-thread looper, so work posted through this
        // handler runs on the main thread whichever thread resolved it.
        val looper: Looper = Looper.getMainLooper()
        return MainHandler(looper)
    }

    companion object {
        @JvmField
        val INSTANCE = MainLooperHandlerFactory()
    }
}
