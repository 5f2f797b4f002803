/*
 * Koin factory that creates a DeepLinkViewModel around the DeepLinkRepository resolved from the
 * given scope. It does no other setup.
 */
package app.di4

import app.deeplink.DeepLinkViewModel
import app.domain.DeepLinkRepository

object DeepLinkViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeepLinkViewModel> {
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): DeepLinkViewModel =
        DeepLinkViewModel(
            viewModelScope.get(DeepLinkRepository::class, null, null)
        )
}
