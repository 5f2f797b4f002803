/*
 * Koin factory that builds an EmbedLinkHandler from the scope's DeepLinkViewModel and
 * AnalyticsParams.
 */
package app.di4

import app.deeplink.DeepLinkViewModel
import app.deeplink.EmbedLinkHandler
import app.ui2.AnalyticsParams

object EmbedLinkHandlerDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EmbedLinkHandler> {
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): EmbedLinkHandler =
        EmbedLinkHandler(
            viewModelScope.get(DeepLinkViewModel::class, null, null),
            viewModelScope.get(AnalyticsParams::class, null, null),
        )
}
