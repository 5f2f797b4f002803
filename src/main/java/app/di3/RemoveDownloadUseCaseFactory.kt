package app.di3

import app.api.media.AudioApi
import app.download.storage.ContentDownloader
import app.downloads.RemoveDownloadUseCaseImpl
import domain.RemoveDownloadUseCase
import download.DownloadManager2
import vw.p_2
import ww.r_2

internal class RemoveDownloadUseCaseFactory : r_2<RemoveDownloadUseCase>(2), p_2<d10.a_2, a10.a_2, RemoveDownloadUseCase> {

    override fun W0(scope: d10.a_2, it: a10.a_2): RemoveDownloadUseCase {
        // AudioApi comes through e while ContentDownloader and DownloadManager2 use c; keep that
        // split when adding or reordering arguments.
        return RemoveDownloadUseCaseImpl(scope.c<ContentDownloader>(ContentDownloader::class, null, null), scope.e<AudioApi>(AudioApi::class, null, null), scope.c<DownloadManager2>(DownloadManager2::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = RemoveDownloadUseCaseFactory()
    }
}
