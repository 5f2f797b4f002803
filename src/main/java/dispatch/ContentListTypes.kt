package dispatch

import java.util.concurrent.TimeUnit

/**
 * Settings of the shared scheduler and the task contexts that its tasks carry: mode 0 for
 * non-blocking work, 1 for IO work.
 */
internal object ContentListTypes {
    val corePoolSize: Int = maxOf(2, Runtime.getRuntime().availableProcessors())
    val maxPoolSize: Int = (1 shl 21) - 2
    val idleWorkerKeepAliveNs: Long = TimeUnit.SECONDS.toNanos(60)
    const val schedulerName = "DefaultDispatcher"
    val defaultTaskContext: TaskContext = NonBlockingTaskContext(0)
    val ioTaskContext: TaskContext = NonBlockingTaskContext(1)
}
