/*
 * Contract for managing content downloads: suspend calls start, pause and cancel each content
 * item, flows report the queue and download progress, and a synchronous lookup gives a source's
 * current state.
 */
package download

import app.download.DownloadSource
import app.download.QubDownload
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow

interface DownloadManager2 {

    suspend fun startDownload(contentDto: ContentDto)

    fun observeDownloadQueue(): Flow<List<TrackDownloadState>>

    suspend fun cancelDownload(contentDto: ContentDto)

    fun observeDownloads(): Flow<QubDownload>

    fun getDownloadState(downloadable: DownloadSource): DownloadState

    suspend fun pauseDownload(contentDto: ContentDto)

}
