/*
 * Builds ExtraPairUseCase by combining the permission group checker with the
 * entity-details-with-progression use case.
 */
package app.di3

import app.permission.PermissionGroupChecker
import extrapair.ExtraPairUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.ExtraPairUseCase
import usecase.GetEntityDetailsWithProgressionUseCase

/**
 * ExtraPairWrapperFactory resolves ExtraPairUseCase, so it needs a binding such as this one.
 */
val ExtraPairFactory: Function2<Scope, ParametersHolder, ExtraPairUseCase> = { scope, _ ->
    ExtraPairUseCaseImpl(
        checkPermissionGroupUseCase = scope.get(PermissionGroupChecker::class),
        getEntityDetailsUseCase = scope.get(GetEntityDetailsWithProgressionUseCase::class)
    )
}
