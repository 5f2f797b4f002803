/*
 * Koin definition lambda that builds the DownloadStateSource as a DownloadStateUseCase over the
 * download manager and an optional audio API.
 */
package app.di3

import app.api.media.AudioApi
import app.download.state.DownloadStateUseCase
import usecase.DownloadStateSource
import download.DownloadManager2
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class DownloadStateSourceFactory : Lambda<DownloadStateSource>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, DownloadStateSource> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): DownloadStateSource {
        // getOrNull yields null for AudioApi when none is defined, so DownloadStateUseCase must
        // accept it being absent; DownloadManager2 is required.
        return DownloadStateUseCase(scope.get<DownloadManager2>(DownloadManager2::class, null, null), scope.getOrNull<AudioApi>(AudioApi::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = DownloadStateSourceFactory()
    }
}
