/*
 * A singleton scheduler dispatcher built from the pool sizes, keep-alive and name held in
 * ContentListTypes. DefaultIoDispatcher also routes its blocks to this same scheduler.
 */
package dispatch

import app.coroutine.j0_2
import app.coroutine.o1_2
import kz.o_2

/**
 * Shared default dispatcher running its tasks on a scheduler; it cannot be closed.
 */
internal object DefaultDispatcher : SchedulerDispatcher(
    corePoolSize = ContentListTypes.corePoolSize,
    maxPoolSize = ContentListTypes.maxPoolSize,
    idleWorkerKeepAliveNs = ContentListTypes.idleWorkerKeepAliveNs,
    schedulerName = ContentListTypes.schedulerName
) {
    @o1_2
    override fun y0(parallelism: Int): j0_2 {
        o_2.a(parallelism)
        // Any request of at least corePoolSize gets this instance back; with corePoolSize 4, both
        // 4 and 8 return this, while 2 goes to the superclass.
        if (parallelism >= ContentListTypes.corePoolSize) return this
        return super.y0(parallelism)
    }

    override fun toString(): String = "Dispatchers.Default"

    override fun close() {
        // Every close call throws, so the shared scheduler can never be shut down through this
        // object.
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }
}
