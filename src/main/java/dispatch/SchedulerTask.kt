/*
 * A Runnable base with mutable submission time and context; the no-argument constructor uses time
 * zero and ContentListTypes.defaultTaskContext.
 */
package dispatch

internal abstract class SchedulerTask internal constructor(
    @JvmField var submissionTime: Long,
    @JvmField var taskContext: TaskContext
) : Runnable {
    internal constructor() : this(0, ContentListTypes.defaultTaskContext)
}
