package app.di3

import app.api.media.AudioApi
import app.library4.LibraryApi
import app.library6.LibraryRepository
import app.media.api.ContentListSource
import offline.library.OfflineLibrary
import preferences.PreferencesStore
import vw.p_2
import ww.r_2

internal class ContentListSourceFactory : r_2<ContentListSource>(2), p_2<d10.a_2, a10.a_2, ContentListSource> {

    override fun W0(scope: d10.a_2, it: a10.a_2): ContentListSource {
        // AudioApi comes through e while LibraryApi, PreferencesStore and OfflineLibrary use c;
        // LibraryRepository takes them in exactly this order.
        return LibraryRepository(scope.c<LibraryApi>(LibraryApi::class, null, null), scope.e<AudioApi>(AudioApi::class, null, null), scope.c<PreferencesStore>(PreferencesStore::class, null, null), scope.c<OfflineLibrary>(OfflineLibrary::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ContentListSourceFactory()
    }
}
