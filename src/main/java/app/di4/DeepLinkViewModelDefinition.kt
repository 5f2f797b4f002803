package app.di4

import app.deeplink.DeepLinkViewModel
import app.domain.DeepLinkRepository

object DeepLinkViewModelDefinition : Function2<d10.a_2, a10.a_2, DeepLinkViewModel> {
    /**
     * EmbedLinkHandlerDefinition requests DeepLinkViewModel as its first argument.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): DeepLinkViewModel =
        DeepLinkViewModel(
            viewModelScope.get(DeepLinkRepository::class, null, null)
        )
}
