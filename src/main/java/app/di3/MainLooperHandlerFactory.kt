package app.di3

import android.os.Looper
import threading.MainHandler
import vw.p_2
import ww.r_2

internal class MainLooperHandlerFactory : r_2<MainHandler>(2), p_2<d10.a_2, a10.a_2, MainHandler> {

    override fun W0(scope: d10.a_2, it: a10.a_2): MainHandler {
        // Always the main looper, whichever thread invokes this factory, never the caller's own
        // looper.
        val looper: Looper = Looper.getMainLooper()
        return MainHandler(looper)
    }

    companion object {
        @JvmField
        val INSTANCE = MainLooperHandlerFactory()
    }
}
