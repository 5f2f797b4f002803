/*
 * A broadcast receiver that passes each broadcast to every registered observer: onCancel when the
 * intent's ISDELETED extra is true, otherwise onComplete.
 */
package app.download.storage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class DownloadCompletionReceiver : BroadcastReceiver(), DownloadCompletionObservable {

    /**
     * This is a set, so an observer added twice is still notified only once.
     */
    private val observers = mutableSetOf<DownloadCompletionObserver>()

    override fun addObserver(observer: DownloadCompletionObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: DownloadCompletionObserver) {
        observers.remove(observer)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra counts as a completion.
        val isDeleted = intent?.getBooleanExtra(DeletionIntentExtra, false) ?: false
        for (observer in observers) {
            if (isDeleted) {
                observer.onCancel()
            } else {
                observer.onComplete()
            }
        }
    }

    companion object {
        const val DeletionIntentExtra = "ISDELETED"
    }

}
