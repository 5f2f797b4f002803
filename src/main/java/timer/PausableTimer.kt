package timer

/**
 * A repeating timer that can be paused and resumed.
 */
interface PausableTimer {
    fun start(periodMs: Long, delayMs: Long, callback: TimerCallback)
    fun pause()
    fun resume()
}
