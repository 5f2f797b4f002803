package app.socket

import logging.Logger2
import timber.log.Timber

class TimberLogger : Timber.DebugTree(), Logger2 {

    /**
     * Index of the caller's frame in the synthetic stack trace used for the Timber tag:
     *   0. callerTag()
     *   1. applyCallerTag()
     *   2. <public log method>  ← logInfo, logVerbose, logDebug, logWarning, logError
     *   3. <caller>             ← resolved here
     */
    private val stackDepth = 3

    private fun callerTag(): String? {
        // Frame indices count from this call, so adding or removing a wrapper between here and the
        // public method shifts the caller frame.
        val stackTrace = Throwable().stackTrace
        check(stackTrace.size > stackDepth) {
            "Synthetic stacktrace didn't have enough elements: are you using proguard?"
        }

        // The tag is derived from the caller's frame, not this logger's.
        return createStackElementTag(stackTrace[ stackDepth ])
    }

    /**
     * Apply the caller-derived tag to Timber's next log call.
     */
    private fun applyCallerTag() {
        // Timber.tag applies only to the next log call on the same thread.
        callerTag()?.let { Timber.tag(it) }
    }

    override fun logError(t: Throwable) {
        // Every public log method must call applyCallerTag directly so the caller stays at
        // stackDepth.
        applyCallerTag()
        Timber.e(t)
    }

    override fun logDebug(message: String, vararg args: Any?) {
        applyCallerTag()
        Timber.d(message, *args)
    }

    override fun logWarning(t: Throwable) {
        applyCallerTag()
        Timber.w(t)
    }

    override fun logInfo(message: String, vararg args: Any?) {
        applyCallerTag()
        Timber.i(message, *args)
    }

    override fun logVerbose(message: String, vararg args: Any?) {
        applyCallerTag()
        Timber.v(message, *args)
    }

    override fun logErrorWithMessage(t: Throwable, message: String, vararg args: Any?) {
        applyCallerTag()
        Timber.e(t, message, *args)
    }
}
