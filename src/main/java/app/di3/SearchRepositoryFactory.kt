package app.di3

import app.home.usecase.FetchHomePageContentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import usecase.HomePageUseCase

/**
 * Pairs the home page provider, resolved by type, with the QUB_CONNECT_AUTH_SERVICE session store.
 */
val SearchRepositoryFactory: Scope.(ParametersHolder) -> HomePageUseCase = { _: ParametersHolder ->
    FetchHomePageContentUseCase(
        homePageProvider = get(),
        progressionApi = get(),
        sessionStore = get(qualifier = named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
