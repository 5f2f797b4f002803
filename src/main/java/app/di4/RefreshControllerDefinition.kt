/*
 * Supplies RefreshController as a RadioScheduleInfoService built from one dependency resolved by
 * type.
 */
package app.di4

import media.player.RefreshController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.player.RadioScheduleInfoService

object RefreshControllerDefinition : Function2<Scope, ParametersHolder, RefreshController> {
    /**
     * The single get infers its type from the constructor parameter, and the ParametersHolder is
     * unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RefreshController {
        // Built as RadioScheduleInfoService but returned only as a RefreshController.
        return RadioScheduleInfoService(
            scope.get()
        )
    }
}
