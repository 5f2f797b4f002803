package app.di3

import browse.BrowseStateCache
import home.BrowseStateRepository
import preferences.PreferencesStore
import time.Clock
import vw.p_2
import ww.r_2

internal class BrowseStateCacheFactory : r_2<BrowseStateCache>(2), p_2<d10.a_2, a10.a_2, BrowseStateCache> {

    override fun W0(scope: d10.a_2, it: a10.a_2): BrowseStateCache {
        // Clock comes from scope rather than being created here, so BrowseStateRepository's time
        // source is whatever scope supplies.
        return BrowseStateRepository(scope.c<PreferencesStore>(PreferencesStore::class, null, null), scope.c<Clock>(Clock::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = BrowseStateCacheFactory()
    }
}
