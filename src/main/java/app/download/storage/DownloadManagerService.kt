/*
 * Enqueues a download task to get a numeric id, or cancels it.
 */
package app.download.storage

import com.sydarix.qub.common.download.dto.DownloadTaskDto

interface DownloadManagerService {
    fun enqueue(downloadTaskDto: DownloadTaskDto): Long
    fun cancel(downloadTaskDto: DownloadTaskDto)
}
