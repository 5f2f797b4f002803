/*
 * Supplies OfflineLibrary as a DefaultOfflineLibrary backed by the content favorite service and
 * the library store.
 */
package app.di3

import app.media.api.ContentFavoriteService
import offline.library.OfflineLibrary
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import store.DefaultOfflineLibrary
import store.LibraryStore

/**
 * The add, delete and favorite-state factories all resolve OfflineLibrary, which this definition
 * builds.
 */
val createOfflineLibraryFactory: Function2<Scope, ParametersHolder, OfflineLibrary> = { scope, _ ->
    DefaultOfflineLibrary(
        favoriteRepository = scope.get(ContentFavoriteService::class),
        libraryRepository = scope.get(LibraryStore::class)
    )
}
