/*
 * Builds download tasks from a ContentDto's downloadable list, or returns null when that list is
 * absent.
 */
package download.mapping

import app.download.toDownloadTasks
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.library.ContentDto

fun ContentDto.toDownloadTasks(): List<DownloadTaskDto>? {
    val downloadables = this.listOfDownloadable ?: return null
    return downloadables.toDownloadTasks()
}
