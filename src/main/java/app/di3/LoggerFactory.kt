package app.di3

import app.socket.TimberLogger
import logging.Logger2
import vw.p_2
import ww.r_2

internal class LoggerFactory : r_2<Logger2>(2), p_2<d10.a_2, a10.a_2, Logger2> {

    override fun W0(scope: d10.a_2, it: a10.a_2): Logger2 {
        // Logger2 is backed by TimberLogger, built with nothing from scope.
        return TimberLogger()
    }

    companion object {
        @JvmField
        val INSTANCE = LoggerFactory()
    }
}
