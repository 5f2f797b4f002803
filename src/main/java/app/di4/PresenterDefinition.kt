package app.di4

import a10.ParametersHolder
import d10.ViewModelScope
import app.log.CrashlyticsLogger

/**
 * Built with no dependencies. Each run of this lambda constructs a new logger.
 */
internal val PresenterDefinition: ViewModelScope.(ParametersHolder) -> CrashlyticsLogger = {
   CrashlyticsLogger()
}
