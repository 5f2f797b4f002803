/*
 * Supplies GetStateFavoriteUseCase as a FavoriteStateUseCase that reads the offline library
 * together with the named session store.
 */
package app.di3

import app.auth.session.SessionStore
import app.library3.FavoriteStateUseCase
import offline.library.OfflineLibrary
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import usecase.GetStateFavoriteUseCase

/**
 * It takes the same two dependencies as AddToLibraryFactory, including the
 * QUB_CONNECT_AUTH_SERVICE qualifier.
 */
val FavoriteStateFactory: Function2<Scope, ParametersHolder, GetStateFavoriteUseCase> = { scope, _ ->
    FavoriteStateUseCase(scope.get(OfflineLibrary::class), scope.get(SessionStore::class, named("QUB_CONNECT_AUTH_SERVICE"), null))
}
