@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object UndispatchedStarter {
    /**
     * Runs [block] in the current thread under [completion]'s thread context
     * and resumes [completion] unless the block suspends.
     */
    fun <T> startCoroutineUndispatched(block: suspend () -> T, completion: Continuation<T>) {
        val probedCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // Installs the context's thread-local elements only while the block runs on this
            // thread.
            val oldValue = updateThreadContext(context, null)
            val result = try {
                block.startCoroutineUninterceptedOrReturn(probedCompletion)
            } finally {
                // Restored in finally so a throwing block cannot leave the caller's thread with
                // this context.
                restoreThreadContext(context, oldValue)
            }
            // A suspended block resumes completion itself later, so resuming here would complete
            // it twice.
            if (result === COROUTINE_SUSPENDED) return
            Result.success(result as T)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Resumed outside the try so an exception thrown by completion is not caught and fed back
        // as a second resume.
        probedCompletion.resumeWith(result)
    }

    /**
     * Same as [startCoroutineUndispatched] for a block with a receiver.
     */
    fun <T, R> startCoroutineUndispatchedWithReceiver(
        block: suspend R.() -> T,
        receiver: R, completion: Continuation<T>
    ) {
        val probedCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            val result = try {
                block.startCoroutineUninterceptedOrReturn(receiver, probedCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
            if (result === COROUTINE_SUSPENDED) return
            Result.success(result as T)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        probedCompletion.resumeWith(result)
    }

    /**
     * Runs [block] undispatched with this coroutine as its completion and returns its result,
     * or COROUTINE_SUSPENDED when the block suspends or the coroutine waits for its children.
     * A failed completion state throws its cause.
     */
    internal fun <T, R> ScopeCoroutine<T>.invokeInScope(
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            // Wrapping the throw as a completion state lets makeCompletingOnce handle failures the
            // same way as values.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = this.makeCompletingOnce(result)
        return when (state) {
            // Children are still running, so the final state is delivered later and the caller
            // must treat this as suspended.
            COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            is CompletedExceptionally -> throw state.cause
            else -> state.unboxState()
        }
    }

    /**
     * Like [invokeInScope], but a timeout of this coroutine itself does not throw:
     * the block's own exception is thrown instead, or its result is returned.
     */
    internal fun <T, R> ScopeCoroutine<T>.invokeInScopeChecked(
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        var state = this.makeCompletingOnce(result)
        when (state) {
            COMPLETING_WAITING_CHILDREN -> state = COROUTINE_SUSPENDED
            is CompletedExceptionally -> {
                val e = state.cause
                // Only a timeout raised for this very coroutine is tolerated; any other cause,
                // including another coroutine's timeout, propagates.
                if (e !is TimeoutCancellationException || e.coroutine !== this) throw e
                if (result is CompletedExceptionally) throw result.cause // prefer the block's own exception to this coroutine's timeout
                // The block finished normally before the timeout applied, so its own result is
                // returned.
                state = result
            }
            else -> state = state.unboxState()
        }
        return state
    }
}
