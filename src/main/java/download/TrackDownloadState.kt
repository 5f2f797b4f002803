/*
 * Immutable snapshot of one track's download state, with its id and a standalone flag.
 */
package download

import com.sydarix.qub.common.download.dto.DownloadState

data class TrackDownloadState(
    val id: String,
    val downloadState: DownloadState,
    val standalone: Boolean
)
