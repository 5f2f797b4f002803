/*
 * Wires HomePageContentUseCase to FetchHomePageContentUseCase with the same inputs as
 * FamilyPageSourceFactory: a provider and progression use case by type, and the
 * QUB_CONNECT_AUTH_SERVICE authentication service.
 */
package app.di3

import app.home.usecase.FetchHomePageContentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.home.usecase.HomePageContentUseCase as HomePageUseCase

val HomePageUseCaseFactory: Scope.(ParametersHolder) -> HomePageUseCase = { _: ParametersHolder ->
    FetchHomePageContentUseCase(
        homePageProvider = get(),
        progressionUseCase = get(),
        authenticationService = get(qualifier = named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
