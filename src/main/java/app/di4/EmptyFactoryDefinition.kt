package app.di4

import a10.ParametersHolder
import d10.ViewModelScope
import outline.NestingLabeler
import outline.PositionLabeler

/**
 * Callers asking for PositionLabeler get a NestingLabeler, which takes no dependencies.
 */
internal val EmptyFactoryDefinition: ViewModelScope.(ParametersHolder) -> PositionLabeler = {
   NestingLabeler()
}
