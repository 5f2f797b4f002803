/*
 * Binds FamilyPageSource to FetchSearchSuggestionsUseCase; the suggestions provider and
 * progression use case resolve by type, while authenticationService must be the definition named
 * QUB_CONNECT_AUTH_SERVICE.
 */
package app.di3

import app.search3.FamilyPageSource
import app.search4.FetchSearchSuggestionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val FamilyPageSourceFactory: Scope.(ParametersHolder) -> FamilyPageSource = { _: ParametersHolder ->
    FetchSearchSuggestionsUseCase(
        searchSuggestionsProvider = get(),
        progressionUseCase = get(),
        authenticationService = get(qualifier = named("QUB_CONNECT_AUTH_SERVICE")),
    )
}
