package app.browse.state

import browse.BrowseStateCache

/** The browse state wrapper over the browse-state cache. */
class BrowseStateWrapperImpl(private val browseStateCache: BrowseStateCache) : BrowseStateWrapper
