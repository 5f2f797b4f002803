/*
 * Koin factory that wraps the scope's BrowseStateCache in a BrowseStateWrapperImpl and returns it
 * as the BrowseStateWrapper interface.
 */
package app.di4

import browse.BrowseStateCache
import app.browse.state.BrowseStateWrapper
import app.browse.state.BrowseStateWrapperImpl

object SingleWrapperDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, BrowseStateWrapper> {
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): BrowseStateWrapper =
        BrowseStateWrapperImpl(
            viewModelScope.get(BrowseStateCache::class, null, null)
        )
}
