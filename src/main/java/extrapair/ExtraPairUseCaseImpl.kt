package extrapair

import app.permission.PermissionGroupChecker
import usecase.ExtraPairUseCase
import usecase.GetEntityDetailsWithProgressionUseCase

/** Built by ExtraPairFactory over the permission checker and the entity-details use case. */
class ExtraPairUseCaseImpl(
    checkPermissionGroupUseCase: PermissionGroupChecker,
    getEntityDetailsUseCase: GetEntityDetailsWithProgressionUseCase,
) : ExtraPairUseCase
