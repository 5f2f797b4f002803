/*
 * Builds a synthetic caller frame, named after FrameMarker, from a fresh exception.
 */
package debug.coroutine

internal class CallerStackTraceProvider {
    fun getCallerFrame(): StackTraceElement =
        StackTraceFactory.findCallerFrame(Exception(), FrameMarker::class.java.simpleName)
}
