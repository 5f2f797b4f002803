/*
 * Binds AppUpdateSaveUserResponseUseCase to a UserPreferencesProvider built from a preferences
 * store resolved by type, so that provider itself implements the use case.
 */
package app.di3

import io.UserPreferencesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.AppUpdateSaveUserResponseUseCase

val ProfileProviderFactory: Scope.(ParametersHolder) -> AppUpdateSaveUserResponseUseCase = { _: ParametersHolder ->
    UserPreferencesProvider(
        preferencesStore = get()
    )
}
