/*
 * Builds GetVersionStatusUseCase as PlatformVersionStatusUseCase from a preferences provider and
 * version status service resolved by type, plus the value named PLATFORM_NAME, which is separate
 * from PLATFORM_HEADER_NAME.
 */
package app.di3

import io.PlatformVersionStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import usecase.GetVersionStatusUseCase

val GetVersionStatusUseCaseFactory: Scope.(ParametersHolder) -> GetVersionStatusUseCase = { _: ParametersHolder ->
    PlatformVersionStatusUseCase(
        userPreferencesProvider = get(),
        versionStatusService = get(),
        platformName = get(qualifier = named("PLATFORM_NAME"))
    )
}
