package app.di4

import app.browse.cache.BrowseStateCache
import app.browse.state.BrowseStateWrapper
import app.browse.state.BrowseStateWrapperImpl

/**
 * The declared return type is the BrowseStateWrapper interface, so BrowseStateWrapperImpl stays
 * behind it.
 */
object SingleWrapperDefinition : Function2<d10.a_2, a10.a_2, BrowseStateWrapper> {
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): BrowseStateWrapper =
        BrowseStateWrapperImpl(
            viewModelScope.get(BrowseStateCache::class, null, null)
        )
}
