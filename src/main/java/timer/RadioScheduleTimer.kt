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
        timer = Timer().apply { schedule(delayMs) { action() } }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
