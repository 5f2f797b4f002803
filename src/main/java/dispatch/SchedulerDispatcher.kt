/*
 * Owns one CoroutineScheduler, created at construction from the four constructor values, and
 * forwards every dispatch to it.
 */
package dispatch

import app.coroutine.n1_2
import iw.g_2
import kotlinx.coroutines.scheduling.CoroutineScheduler

/**
 * Base dispatcher that runs its tasks on a [CoroutineScheduler] built from the given parameters.
 */
abstract class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleWorkerKeepAliveNs: Long,
    private val schedulerName: String
) : n1_2() {

    private var scheduler = createScheduler()

    private fun createScheduler() = CoroutineScheduler(
        corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName
    )

    /**
     * Lets callers such as DefaultIoDispatcher pass their own task context and tail flag. r0 and
     * s0 below use the scheduler's defaults and set only the tail flag.
     */
    fun dispatchInternal(block: Runnable, context: TaskContext, tailDispatch: Boolean) {
        scheduler.dispatch(block, context, tailDispatch)
    }

    override fun r0(context: g_2, block: Runnable) {
        scheduler.dispatch(block)
    }

    override fun s0(context: g_2, block: Runnable) {
        scheduler.dispatch(block, tailDispatch = true)
    }
}
