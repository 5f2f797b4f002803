package debug.coroutine

/**
 * Its simple name labels the stack frame that CallerStackTraceProvider builds.
 */
internal class FrameMarker
