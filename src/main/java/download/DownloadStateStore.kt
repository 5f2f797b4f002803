/*
 * Contract for queuing many content items for download at once and observing a map from each
 * download source to its state.
 */
package download

import app.download.DownloadSource
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow

interface DownloadStateStore {

    suspend fun enqueueAll(listOfContent: List<ContentDto>)

    val downloadStates: Flow<Map<DownloadSource, DownloadState>>
}
