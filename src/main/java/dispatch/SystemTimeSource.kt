/*
 * A time source that reads System.nanoTime, so its values only make sense as differences.
 */
package dispatch

object SystemTimeSource : TimeSource() {
    override fun nanoTime(): Long = System.nanoTime()
}
