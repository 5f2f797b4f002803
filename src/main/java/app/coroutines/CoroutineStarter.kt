/*
 * Starts coroutines by wrapping a continuation with its context's interceptor and resuming it
 * cancellably with Unit. Each starter catches any Throwable from that first resume, hands it to
 * the completion continuation and then rethrows it, so both the completion and the caller see the
 * failure.
 */
package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
object CoroutineStarter {
    fun startCoroutine(continuation: Continuation<Unit>, completion: Continuation<*>) {
        try {
            // intercepted() lets the context's dispatcher decide whether the first step runs here
            // or is dispatched.
            continuation.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithError(completion, e)
        }
    }

    /**
     * Starts a coroutine within a block
     */
    @InternalCoroutinesApi
    fun <T> startBlockCoroutine(block: suspend () -> T, completion: Continuation<T>) {
        try {
            // The new coroutine gets completion as its final continuation, so the block's result
            // or later error is delivered there.
            block.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithError(completion, e)
        }
    }

    fun <R, T> startCoroutineWithReceiver(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) {
        try {
            val cont = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            // kotlinx.coroutines 1.9 takes no onCancellation with the first resume.
            cont.resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithError(completion, e)
        }
    }

    /**
     * Resumes completion with the exception and rethrows it
     */
    private fun resumeWithError(completion: Continuation<*>, e: Throwable) {
        // The completion is told of the failure first, because the throw below leaves this method.
        completion.resumeWithException(e)
        throw e
    }
}
