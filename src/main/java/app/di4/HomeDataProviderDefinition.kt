/*
 * Builds a HomeDataProvider from five collaborators resolved from the scope: the content
 * repository, entity details, local browse cache, favorite state and the list UI state factory.
 */
package app.di4

import app.browse.home.HomeDataProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeDataProviderDefinition : (Scope, ParametersHolder) -> HomeDataProvider {

    override fun invoke(context: Scope, it: ParametersHolder) = HomeDataProvider(
        contentRepository = context.get(),
        getEntityDetailsUseCase = context.get(),
        browseLocalCache = context.get(),
        getStateFavoriteUseCase = context.get(),
        contentListUiStateFactory = context.get(),
    )
}
