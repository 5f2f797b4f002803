package app.log

import com.google.firebase.crashlytics.internal.common.k_2
import crashlytics.FirebaseCrashlytics

class CrashlyticsLogger {

    /**
     * Each call fetches the shared instance again and builds a new entry, so nothing is held
     * between calls.
     */
    fun log(message: String) {
        val crashlyticsCore = FirebaseCrashlytics.getInstance().core
        // Timestamp is taken relative to the core's reference time
        val timestamp = System.currentTimeMillis() - crashlyticsCore.d
        val crashlyticsController = crashlyticsCore.g
        val controllerBackgroundWorker = crashlyticsController.d
        // The log write is queued on the controller's background worker
        val crashlyticsBackgroundWorker = k_2(crashlyticsController, timestamp, message)
        controllerBackgroundWorker.w(crashlyticsBackgroundWorker)
    }

}
