/*
 * A task context that carries a given mode and does nothing after a task.
 */
package dispatch

internal class NonBlockingTaskContext(override val taskMode: Int) : TaskContext {
    override fun afterTask() = Unit
}
