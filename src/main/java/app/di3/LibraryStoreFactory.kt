/*
 * Supplies LibraryStore as a DefaultLibraryStore driven by the bound Clock.
 */
package app.di3

import clock.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import store.DefaultLibraryStore
import store.LibraryStore

/**
 * createOfflineLibraryFactory resolves this store.
 */
val libraryStoreFactory: Function2<Scope, ParametersHolder, LibraryStore> = { scope, _ ->
    DefaultLibraryStore(scope.get(Clock::class))
}
