/*
 * Converts download sources into pending download tasks and parses the media type name with a
 * fallback.
 */
package app.download

import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.MediaType

fun DownloadSource.toDownloadTask(): DownloadTaskDto {
    // Unknown media types fall back to TRACK
    val mediaType = try {
        // valueOf matches constant names exactly and case-sensitively, so any other spelling
        // throws and ends up as TRACK.
        MediaType.valueOf(mediaTypeForDownload)
    } catch (e: IllegalArgumentException) {
        null
    } ?: MediaType.TRACK
    return DownloadTaskDto(
        downloadId,
        downloadUrl,
        mediaType,
        DownloadState.PENDING,
        null
    )
}

fun List<DownloadSource>.toDownloadTasks(): List<DownloadTaskDto> {
    return map { it.toDownloadTask() }
}
