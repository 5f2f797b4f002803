package timer

import android.os.Handler
import android.os.Looper

/**
 * Ticks its callback on the main thread after a first delay, then every period; pause drops the
 * pending tick and resume ticks again one period later.
 */
class RepeatingTimer : PausableTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var periodMs = 0L
    private var callback: TimerCallback? = null
    private val tick = object : Runnable {
        override fun run() {
            callback?.onTick()
            handler.postDelayed(this, periodMs)
        }
    }

    override fun start(periodMs: Long, delayMs: Long, callback: TimerCallback) {
        this.periodMs = periodMs
        this.callback = callback
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, delayMs)
    }

    override fun pause() = handler.removeCallbacks(tick)

    override fun resume() {
        // Before start there is nothing to tick.
        if (callback != null) {
            handler.removeCallbacks(tick)
            handler.postDelayed(tick, periodMs)
        }
    }
}
