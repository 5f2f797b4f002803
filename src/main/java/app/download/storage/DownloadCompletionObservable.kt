package app.download.storage

/** Lets observers register for the end of a download, as DownloadCompletionReceiver reports it. */
interface DownloadCompletionObservable {
    fun addObserver(observer: DownloadCompletionObserver)
    fun removeObserver(observer: DownloadCompletionObserver)
}
