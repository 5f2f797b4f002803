package app.di4

import app.deeplink.DeepLinkViewModel
import app.deeplink.EmbedLinkHandler
import app.ui2.AnalyticsParams

object EmbedLinkHandlerDefinition : Function2<d10.a_2, a10.a_2, EmbedLinkHandler> {
    /**
     * The trailing comma after the AnalyticsParams argument is legal Kotlin and adds no parameter.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): EmbedLinkHandler =
        EmbedLinkHandler(
            viewModelScope.get(DeepLinkViewModel::class, null, null),
            viewModelScope.get(AnalyticsParams::class, null, null),
        )
}
