package timer

import java.util.Timer
import kotlin.concurrent.schedule

/**
 * Runs an action once, after a delay, on its own timer thread; cancel drops the pending action.
 * Scheduling again replaces the pending action.
 */
class RadioScheduleTimer {

    private var timer: Timer? = null

    fun schedule(delayMs: Long, action: () -> Unit) {
        cancel()
        val t = Timer()
        timer = t
        t.schedule(delayMs) {
            try {
                action()
            } finally {
                t.cancel()
            }
        }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
