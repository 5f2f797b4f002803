package app.download.usecase

import app.api.media.ContentApi
import app.library2.ContentLibraryActions
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.DownloadManager2

/**
 * saveContent only starts a download; deleteContent tracks a view, cancels any running download of the
 * content, then updates it through the content API, in that order.
 */
class DownloadContentUseCase(private val downloadService: DownloadManager2, private val saveToLocalLibraryUseCase: ContentApi, private val analyticsEventService: AnalyticsTracker) : ContentLibraryActions {
    override suspend fun saveContent(contentDto: ContentDto) {
        downloadService.startDownload(contentDto)
    }

    override suspend fun deleteContent(contentDto: ContentDto) {
        analyticsEventService.trackContentView(contentDto)
        downloadService.cancelDownload(contentDto)
        saveToLocalLibraryUseCase.updateContent(contentDto)
    }
}
