/*
 * An abstract nanosecond clock; SystemTimeSource supplies the system reading.
 */
package dispatch

abstract class TimeSource {
    abstract fun nanoTime(): Long
}
