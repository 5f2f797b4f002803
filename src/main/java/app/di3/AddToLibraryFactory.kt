/*
 * Supplies AddToLibraryUseCase as a CachedFavoriteChecker built from the offline library and a
 * session store.
 */
package app.di3

import app.auth.session.SessionStore
import app.library3.CachedFavoriteChecker
import offline.library.OfflineLibrary
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import usecase.AddToLibraryUseCase

/**
 * Only the SessionStore bound under QUB_CONNECT_AUTH_SERVICE is used, and an unnamed one is not
 * matched.
 */
val AddToLibraryFactory: Function2<Scope, ParametersHolder, AddToLibraryUseCase> = { scope, _ ->
    CachedFavoriteChecker(scope.get(OfflineLibrary::class), scope.get(SessionStore::class, named("QUB_CONNECT_AUTH_SERVICE"), null))
}
