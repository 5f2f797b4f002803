package app.downloads

import app.api.media.AudioApi
import app.download.storage.ContentDownloader
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.DownloadManager2
import download.mapping.toDownloadTasks
import usecase.RemoveDownloadUseCase

/**
 * Stops the content's download, cancels each of its download tasks in the downloader and, for an
 * audio, removes it from the local library when there is one.
 */
class RemoveDownloadUseCaseImpl(
    private val contentDownloader: ContentDownloader,
    private val localLibraryProvider: AudioApi?,
    private val downloadService: DownloadManager2
) : RemoveDownloadUseCase {
    override suspend fun execute(contentDto: ContentDto) {
        downloadService.cancelDownload(contentDto)
        contentDto.toDownloadTasks()?.forEach { contentDownloader.cancel(it) }
        if (contentDto is AudioDto) localLibraryProvider?.removeAudio(contentDto)
    }
}
