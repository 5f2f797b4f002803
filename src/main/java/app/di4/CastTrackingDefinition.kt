/*
 * Koin definition that builds a CastTrackingObject from the fixed label "Android" and the value
 * returned by executing the resolved Executable on each call.
 */
package app.di4

import com.sydarix.googlecast.CastTrackingObject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uj.commands.Executable

object CastTrackingDefinition : Function2<Scope, ParametersHolder, CastTrackingObject> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CastTrackingObject {
        return CastTrackingObject("Android", scope.get<Executable>().execute())
    }
}
