/*
 * Turns the top frame of a throwable's stack trace into a synthetic element whose class is the
 * coroutine prefix plus a given name.
 */
package debug.coroutine

object StackTraceFactory {
    private const val COROUTINE_PREFIX = "_COROUTINE"

    internal fun findCallerFrame(
        e: Throwable,
        name: String
    ): StackTraceElement = buildStackTraceElement(e, name)

    private fun buildStackTraceElement(throwable: Throwable, name: String): StackTraceElement {
        val stackTrace = throwable.stackTrace
        // Only the file name and line of frame zero are kept, and the method is always "_"; an
        // empty stack trace throws an index error here.
        return StackTraceElement(
            "$COROUTINE_PREFIX.$name",
            "_",
            stackTrace[0].fileName,
            stackTrace[0].lineNumber
        )
    }
}
