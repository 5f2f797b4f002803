package usecase

import app.download.DownloadSource
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto

/** The download states of a content's files, as DownloadStateUseCase gives them. */
interface DownloadStateSource {
    suspend fun getGlobalDownloadState(contentDto: ContentDto): DownloadState
    suspend fun execute(downloadables: List<DownloadSource>?): Map<DownloadSource, DownloadState>
    suspend fun isDownloaded(contentDto: ContentDto): Boolean
}
