/*
 * Pairs content with its mutable download state and an optional enqueue id, which is null until
 * set.
 */
package app.download

import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto

data class QubDownload(
    val contentDto: ContentDto,
    var state: DownloadState,
    var enqueueId: Long? = null
)
