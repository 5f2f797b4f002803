/*
 * Supplies CrashlyticsLogger through its no-argument constructor and reads neither the scope nor
 * the passed parameters.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import app.log.CrashlyticsLogger

internal val CrashlyticsLoggerDefinition: ViewModelScope.(ParametersHolder) -> CrashlyticsLogger = {
   CrashlyticsLogger()
}
