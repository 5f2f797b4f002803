/*
 * Supplies FetchOfflineSectionsUseCase, imported as OfflineSectionsProvider, with an
 * OfflineSectionsUseCase over the AudioApi binding.
 */
package app.di3

import app.api.media.AudioApi
import app.library5.FetchOfflineSectionsUseCase as OfflineSectionsProvider
import library.offline.OfflineSectionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AudioApi is passed as the localLibraryProvider argument.
 */
val OfflineSectionsProviderFactory: Function2<Scope, ParametersHolder, OfflineSectionsProvider> = { scope, _ ->
    OfflineSectionsUseCase(localLibraryProvider = scope.get(AudioApi::class))
}
