package app.di3

import app.api.media.AudioApi
import app.api.media.ContentApi
import app.library.download.AudioDownloader
import vw.p_2
import ww.r_2

internal class ContentApiFactory : r_2<ContentApi>(2), p_2<d10.a_2, a10.a_2, ContentApi> {

    override fun W0(scope: d10.a_2, it: a10.a_2): ContentApi {
        // ContentApi is served by AudioDownloader, whose only input is AudioApi taken through e.
        return AudioDownloader(scope.e<AudioApi>(AudioApi::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ContentApiFactory()
    }
}
