/*
 * The callback a PausableTimer calls each time it ticks.
 */
package timer

interface TimerCallback {
    fun onTick()
}
