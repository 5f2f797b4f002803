/*
 * Wraps the bound ExtraPairUseCase in an ExtraPairWrapperImpl to supply ExtraPairWrapper.
 */
package app.di3

import extrapair.ExtraPairWrapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.ExtraPairUseCase
import usecase.ExtraPairWrapper

/**
 * Resolution throws unless an ExtraPairUseCase binding exists, such as the one from
 * ExtraPairFactory.
 */
val ExtraPairWrapperFactory: Function2<Scope, ParametersHolder, ExtraPairWrapper> = { scope, _ ->
    ExtraPairWrapperImpl(useCase = scope.get(ExtraPairUseCase::class))
}
