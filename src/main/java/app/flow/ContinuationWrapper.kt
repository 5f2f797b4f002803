package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Continuation that reports [context] as its own context and forwards results to [delegate].
 */
private class ContinuationWrapper<in T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext,
) : Continuation<T>, CoroutineStackFrame {
    /**
     * Exposing the delegate as the caller frame lets debug stack walking pass through this
     * wrapper.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)

    /**
     * Null means this wrapper adds no element of its own to coroutine stack traces.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
