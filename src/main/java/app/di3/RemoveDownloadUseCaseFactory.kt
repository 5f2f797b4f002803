/*
 * Koin definition lambda that builds the RemoveDownloadUseCase as a RemoveDownloadUseCaseImpl over
 * the content downloader, an optional audio API and the download manager.
 */
package app.di3

import app.api.media.AudioApi
import app.download.storage.ContentDownloader
import app.downloads.RemoveDownloadUseCaseImpl
import usecase.RemoveDownloadUseCase
import download.DownloadManager2
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class RemoveDownloadUseCaseFactory : Lambda<RemoveDownloadUseCase>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, RemoveDownloadUseCase> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): RemoveDownloadUseCase {
        // Only AudioApi is optional (getOrNull passes null when it is undefined); a missing
        // ContentDownloader or DownloadManager2 makes resolution fail.
        return RemoveDownloadUseCaseImpl(scope.get<ContentDownloader>(ContentDownloader::class, null, null), scope.getOrNull<AudioApi>(AudioApi::class, null, null), scope.get<DownloadManager2>(DownloadManager2::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = RemoveDownloadUseCaseFactory()
    }
}
