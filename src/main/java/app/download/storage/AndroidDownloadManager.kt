/*
 * Turns a download task into a system DownloadManager request and hands it to the platform
 * download service, or removes it again by its stored enqueue id. The target file is resolved
 * through the LocalFileResolver as a ".TMP" file named after the task, inside a folder named after
 * the task's media type.
 */
package app.download.storage

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.tvaplus.R

class AndroidDownloadManager(private val context: Context, private val downloadManager: DownloadManager, private val localFileReader: LocalFileResolver): DownloadManagerService {
    private val downloadTitle get() = context.getString(R.string.download_title)

    private fun buildDestinationUri(taskDto: DownloadTaskDto): Uri {
        // For example, a task named ep1 is saved as ep1.TMP in the folder for its media type.
        val fileName = "${taskDto.name}.TMP"
        val path = localFileReader.getFolderPath(taskDto.mediaType.toString(), context)
        return localFileReader.buildFileUri(fileName, path)
    }

    private fun buildRequest(taskDto: DownloadTaskDto): DownloadManager.Request {
        return DownloadManager.Request(localFileReader.parseUri(taskDto.url))
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
            .setTitle(downloadTitle)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(buildDestinationUri(taskDto))
    }

    override fun enqueue(downloadTaskDto: DownloadTaskDto): Long {
        return downloadManager.enqueue(buildRequest(downloadTaskDto))
    }

    override fun cancel(downloadTaskDto: DownloadTaskDto) {
        // A task that was never enqueued has a null enqueueId, so nothing is removed.
        downloadTaskDto.enqueueId?.let { downloadManager.remove(it) }
    }

}
