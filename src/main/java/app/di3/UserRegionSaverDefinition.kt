/*
 * Provides UserRegionSaver as a RemoteUserRegionSaver whose single constructor argument is the
 * service registered under USER_PREFERENCES_RETROFIT in the Koin scope.
 */
package app.di3

import app.region2.UserRegionSaver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import userdata.RemoteUserRegionSaver

internal object UserRegionSaverDefinition : Function2<Scope, ParametersHolder, UserRegionSaver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RemoteUserRegionSaver(
            scope.get(named("USER_PREFERENCES_RETROFIT"))
        )
}
