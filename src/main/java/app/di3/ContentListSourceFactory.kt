/*
 * Koin definition lambda that builds the ContentListSource as a LibraryRepository over the library
 * API, an optional audio API, preferences and the offline library.
 */
package app.di3

import app.api.media.AudioApi
import app.library4.LibraryApi
import app.library6.LibraryRepository
import app.media.api.ContentListSource
import offline.library.OfflineLibrary
import preferences.PreferencesStore
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class ContentListSourceFactory : Lambda<ContentListSource>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, ContentListSource> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): ContentListSource {
        // AudioApi comes from getOrNull, so LibraryRepository gets null when no AudioApi is
        // defined, while a missing LibraryApi, PreferencesStore or OfflineLibrary makes get fail.
        return LibraryRepository(scope.get<LibraryApi>(LibraryApi::class, null, null), scope.getOrNull<AudioApi>(AudioApi::class, null, null), scope.get<PreferencesStore>(PreferencesStore::class, null, null), scope.get<OfflineLibrary>(OfflineLibrary::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ContentListSourceFactory()
    }
}
