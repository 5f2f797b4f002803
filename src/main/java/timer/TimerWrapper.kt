package timer

import android.os.Handler
import android.os.Looper

/** Runs actions after a delay on the main thread; cancel drops every one still pending. */
class TimerWrapper {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMillis: Long, action: () -> Unit) {
        handler.postDelayed({ action() }, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacksAndMessages(null)
    }
}
