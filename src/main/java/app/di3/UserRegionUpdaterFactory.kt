/*
 * Creates UserRegionUpdater as UpdateAndSaveUserRegionUseCase from a user preferences provider
 * resolved by type and the authentication service registered under QUB_CONNECT_AUTH_SERVICE.
 */
package app.di3

import app.region2.UserRegionUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import user.region.UpdateAndSaveUserRegionUseCase

val UserRegionUpdaterFactory: Scope.(ParametersHolder) -> UserRegionUpdater = { _: ParametersHolder ->
    UpdateAndSaveUserRegionUseCase(
        userPreferencesProvider = get(),
        authenticationService = get(qualifier = named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
