/*
 * Supplies the app HomePageProvider interface through go.HomePageProvider, which receives the
 * QUB_MOBILE_RETROFIT_V2 dependency as qubService; the alias lets both same-named types appear
 * here.
 */
package app.di3

import app.home.usecase.HomePageProvider
import go.HomePageProvider as HomePageService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val HomePageProviderFactory: Scope.(ParametersHolder) -> HomePageProvider = { _: ParametersHolder ->
    HomePageService(
        qubService = get(qualifier = named("QUB_MOBILE_RETROFIT_V2"))
    )
}
