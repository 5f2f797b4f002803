package app.download.storage

/**
 * This is the observer we are looking to notify,
 * which is the FileStorageService.
 */
interface DownloadCompletionObserver {
    /**
     * onComplete is called for finished broadcasts, and onCancel when the broadcast marks a
     * deletion.
     */
    fun onComplete()
    fun onCancel()
}
