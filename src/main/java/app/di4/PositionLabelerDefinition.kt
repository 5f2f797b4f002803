/*
 * Binds the PositionLabeler type to a new NestingLabeler, which takes no dependencies from the
 * scope.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ViewModelScope
import outline.NestingLabeler
import outline.PositionLabeler

internal val PositionLabelerDefinition: ViewModelScope.(ParametersHolder) -> PositionLabeler = {
   NestingLabeler()
}
