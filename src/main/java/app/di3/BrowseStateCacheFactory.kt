/*
 * Koin definition lambda that supplies the BrowseStateCache as a BrowseStateRepository built over
 * the preferences store and the clock.
 */
package app.di3

import browse.BrowseStateCache
import home.BrowseStateRepository
import preferences.PreferencesStore
import clock.Clock
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class BrowseStateCacheFactory : Lambda<BrowseStateCache>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, BrowseStateCache> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): BrowseStateCache {
        // Both lookups are unqualified gets, so resolution fails if either PreferencesStore or
        // Clock has no definition in the scope.
        return BrowseStateRepository(scope.get<PreferencesStore>(PreferencesStore::class, null, null), scope.get<Clock>(Clock::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = BrowseStateCacheFactory()
    }
}
