/*
 * Wraps a collector so each value reaches it while running under a fixed context. That context is
 * switched in on the current thread rather than through a dispatch.
 */
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Emits each value to the downstream collector inside [emitContext] without dispatching.
 */
private class EmitContextCollector<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext,
) : FlowCollector<T> {

    /**
     * Thread context elements are resolved once at construction and reused by every emit.
     */
    private val emitState = threadContextElements(emitContext)
    /**
     * Built once, so each emit reuses the same function instead of creating a new lambda.
     */
    private val emitAction: suspend (T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) {
        withContextUndispatched(emitContext, value, emitState, emitAction)
    }
}
