package app.download.storage

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger2
import java.io.File

/**
 * This is the Android implementation of our file storage service.
 * We will use the Android standard library's download manager
 * to do this, while having full control over where we want the file
 * to be saved.
 *
 * Once the file is downloaded, what we would actually like to do
 * is encrypt this file and save it in a different location.
 */
class FileStorageService(private val context: Context,
                         private val downloadManagerService: DownloadManagerService,
                         private val broadcastReceiver: DownloadCompletionReceiver,
                         private val localFileReader: LocalFileResolver,
                         private val fileEncryptionService: FileEncryptionService,
                         private val loggerService: Logger2,
                         private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
): ContentDownloader, DownloadCompletionObserver {

    /**
     * No replay and no buffer: states emitted with no collector are lost, and late subscribers
     * miss earlier ones.
     */
    private val stateFlow = MutableSharedFlow<DownloadTaskDto>()
    /**
     * This must be set by prepare, cancel or startDownload before any broadcast arrives. Otherwise
     * onComplete throws UninitializedPropertyAccessException.
     */
    private lateinit var currentTask: DownloadTaskDto

    private fun buildFilePath(folderName: String, fileName: String): String? {
        val folderPath = localFileReader.getFolderPath(folderName, context) ?: return null
        return "$folderPath/$fileName"
    }

    /**
     * The broadcastReceiver is expected to handle more than one
     * download. But in this implementation, we are only
     * handling one download at a time.
     */
    private fun registerReceiver(){
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        context.registerReceiver(broadcastReceiver, filter)
        broadcastReceiver.addObserver(this)
    }

    /**
     * Once the download is complete, or canceled,
     * we want to ensure that this receiver doesn't respond
     * to any broadcasts
     */
    private fun unregisterReceiver(){
        broadcastReceiver.removeObserver(this)
        context.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Trigger a specific download state
     */
    private fun updateState(state: DownloadState){
        // The state is set at once. The task is captured now, so the later emit sends this task.
        currentTask.state = state
        val task = currentTask
        coroutineScope.launch {
            stateFlow.emit(task)
        }
    }

    fun fileExists(folderName: String, fileName: String) = localFileReader.fileExists(buildFilePath(folderName, fileName))

    /**
     * Prepare to start downloading the task.
     * We want to do a few things here:
     * 1. Check to see if the file exists already
     * 2. If the download is new, remove any previous
     * downloaded files if they exist.
     */
    override suspend fun prepare(task: DownloadTaskDto) {
        // prepare sets the state without emitting it. It checks the final file, not the .TMP one.
        currentTask = task
        // If a file exists, which means it was already downloaded
        val filepath = buildFilePath(task.mediaType.toString(), task.name) ?: return
        val file = File(filepath)
        // A missing file and a deleted file both give NONE. Only a failed delete gives ERROR.
        if(!file.exists()) {
            currentTask.state = DownloadState.NONE
        } else if(!file.delete()) {
            currentTask.state = DownloadState.ERROR
        } else {
            currentTask.state = DownloadState.NONE
        }
    }

    /**
     * Cancel the download of the provided [task]
     */
    override suspend fun cancel(task: DownloadTaskDto) {
        currentTask = task
        // Marking CANCELING makes the completion broadcast caused by the removal take the cancel
        // branch in onComplete.
        currentTask.state = DownloadState.CANCELING
        downloadManagerService.cancel(task)
    }

    /**
     * Allow our UI to sign up to state changes.
     */
    override fun observeState(): SharedFlow<DownloadTaskDto> = stateFlow.asSharedFlow()

    /**
     * Called when the broadcast reports a deleted download.
     */
    override fun onCancel() {
        updateState(DownloadState.CANCELING)
    }

    /**
     * This function is called when Android triggers the completion broadcast.
     * Note that this function is called whether the download is completed or canceled.
     * This is because the way we cancel downloads requires telling the broadcaster
     * that the download has finished.
     *
     * In this function, we listen for the completed download,
     * check whether it was canceled, and if not we
     * encrypt the file.
     */
    override fun onComplete() {
        // The branch depends on the state last set on currentTask, not on the broadcast itself.
        when(currentTask.state){
            DownloadState.CANCELING -> {
                unregisterReceiver()
                updateState(DownloadState.CANCELING)
            } else -> {
                var result: DownloadState = DownloadState.DOWNLOADED
                val filepath = buildFilePath(currentTask.mediaType.toString(), currentTask.name)
                filepath?.let {
                    // This name must match the .TMP destination that AndroidDownloadManager gives
                    // the download.
                    val originFile = File("$filepath.TMP") // File that needs to be encrypted

                    // If the temporary file is missing, nothing is written and the state
                    // becomes ERROR.
                    if(originFile.exists()) {
                        // For AUDIO, the file is only renamed, not encrypted.
                        if(currentTask.mediaType == MediaType.AUDIO) {
                            val newFile = File(filepath)
                            // The result of renameTo is ignored.
                            originFile.renameTo(newFile)
                        } else{
                            try {
                                val data = originFile.readBytes()
                                fileEncryptionService.encrypt(data, filepath)
                            } catch(e: Exception){
                                // An encryption failure is logged and the state becomes ERROR.
                                // The temporary file is still deleted.
                                loggerService.logErrorWithMessage(e,"An error occurred while trying to encrypt a file")
                                result = DownloadState.ERROR
                            }

                            // Delete the original file
                            originFile.delete()
                        }
                    } else {
                        result = DownloadState.ERROR
                    }
                }
                // Unregistering before emitting stops later broadcasts from reaching this task.
                unregisterReceiver()
                updateState(result)
            }

        }

    }

    /**
     * Build an Android DownloadManager.Request
     * in order to download the file.
     */
    override suspend fun startDownload(task: DownloadTaskDto) {
        currentTask = task

        // A null or empty url, or no folder to save into, gives ERROR without registering the
        // receiver or enqueueing.
        if (task.url?.isNotEmpty() != true || buildFilePath(task.mediaType.toString(), task.name) == null){
            updateState(DownloadState.ERROR)
        } else if (fileExists(task.mediaType.toString(), task.name)) {
            updateState(DownloadState.DOWNLOADED)
        } else {
            // Start following the download
            registerReceiver()

            // cancel needs this id to remove the download.
            currentTask.enqueueId = downloadManagerService.enqueue(task)

            updateState(DownloadState.DOWNLOADING)
        }
    }
}
