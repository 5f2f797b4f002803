/*
 * Binds CarrierChecker to a RemoteCarrierChecker wired to the USER_RETROFIT service and to the
 * session store registered under QUB_CONNECT_AUTH_SERVICE.
 */
package app.di3

import app.media.api.CarrierChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import userdata.RemoteCarrierChecker

internal object CarrierCheckerDefinition : Function2<Scope, ParametersHolder, CarrierChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RemoteCarrierChecker(
            service = scope.get(named("USER_RETROFIT")),
            sessionStore = scope.get(named("QUB_CONNECT_AUTH_SERVICE"))
        )
}
