/*
 * Supplies DeleteFavoriteUseCase as a CachedFavoriteDelegate over the OfflineLibrary binding.
 */
package app.di3

import app.library3.CachedFavoriteDelegate
import offline.library.OfflineLibrary
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.DeleteFavoriteUseCase

/**
 * Unlike the add and favorite-state factories, this one resolves no session store.
 */
val DeleteFavoriteFactory: Function2<Scope, ParametersHolder, DeleteFavoriteUseCase> = { scope, _ ->
    CachedFavoriteDelegate(scope.get(OfflineLibrary::class))
}
