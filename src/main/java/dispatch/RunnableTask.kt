/*
 * Wraps a Runnable as a scheduler task stamped with its submission time and context.
 */
package dispatch

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : SchedulerTask(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            // Placing this in finally tells the context the task is done even when the block
            // throws.
            taskContext.afterTask()
        }
    }

    override fun toString(): String = "Task[${block.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(block))}, $submissionTime, $taskContext]"
}
