/*
 * Forwards each message to the shared Firebase Crashlytics instance's log.
 */
package app.log

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger {

    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

}
