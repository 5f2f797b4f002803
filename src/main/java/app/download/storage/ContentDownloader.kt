package app.download.storage

import com.sydarix.qub.common.download.dto.DownloadTaskDto
import kotlinx.coroutines.flow.SharedFlow

/**
 * The interface that defines the file system
 * capability.
 */
interface ContentDownloader {

    /**
     * Set up the parts needed to start this task
     */
    suspend fun prepare(task: DownloadTaskDto)

    /**
     * Cancel the download, whether it is on hold,
     * completed, or running, in all cases, this task
     * should be cancelled, and any files removed.
     */
    suspend fun cancel(task: DownloadTaskDto)

    /**
     * Allow the UI to listen for changes in state
     */
    fun observeState(): SharedFlow<DownloadTaskDto>

    /**
     * Start downloading the file
     */
    suspend fun startDownload(task: DownloadTaskDto)
}
