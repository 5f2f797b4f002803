package app.di3

import app.api.media.AudioApi
import app.download.state.DownloadStateUseCase
import domain.DownloadStateSource
import download.DownloadManager2
import vw.p_2
import ww.r_2

internal class DownloadStateSourceFactory : r_2<DownloadStateSource>(2), p_2<d10.a_2, a10.a_2, DownloadStateSource> {

    override fun W0(scope: d10.a_2, it: a10.a_2): DownloadStateSource {
        // AudioApi comes through e here, as in RemoveDownloadUseCaseFactory, whereas
        // AudioSourceFactory uses c.
        return DownloadStateUseCase(scope.c<DownloadManager2>(DownloadManager2::class, null, null), scope.e<AudioApi>(AudioApi::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = DownloadStateSourceFactory()
    }
}
