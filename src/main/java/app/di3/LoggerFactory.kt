/*
 * Koin definition lambda that answers every Logger2 request with a new TimberLogger, using nothing
 * from the scope.
 */
package app.di3

import app.socket.TimberLogger
import logging.Logger2
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class LoggerFactory : Lambda<Logger2>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, Logger2> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): Logger2 {
        // Nothing is shared here; whether callers share one logger depends on the registration.
        return TimberLogger()
    }

    companion object {
        @JvmField
        val INSTANCE = LoggerFactory()
    }
}
