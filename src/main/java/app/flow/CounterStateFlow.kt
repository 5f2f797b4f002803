/*
 * Holds an integer counter as a state flow whose every update is emitted to collectors. The replay
 * slot holds the current value, and with the unbounded buffer and DROP_OLDEST, tryEmit completes
 * without suspending.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

private class CounterStateFlow(
    initialValue: Int,
) : SharedFlowImpl<Int>(1,
                                Int.MAX_VALUE,
                                BufferOverflow.DROP_OLDEST),
    StateFlow<Int> {

    /**
     * Reads under the same lock as addDelta.
     */
    override val value get() =
        synchronized(this) {
            lastReplayedLocked
        }

        init {
            tryEmit(initialValue)
        }

    /**
     * Adds [delta] to the current value and emits the sum.
     */
    fun addDelta(delta: Int): Boolean =
        synchronized(this) {
            // The read and the emit share one lock, so concurrent deltas all count: from 5,
            // addDelta(3) and addDelta(-1) end at 7 in either order. Equal sums are emitted again.
            tryEmit(lastReplayedLocked + delta)
        }
}
