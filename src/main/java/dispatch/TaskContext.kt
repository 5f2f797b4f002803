/*
 * Gives a task's mode and a hook that RunnableTask calls after each run.
 */
package dispatch

interface TaskContext {
    val taskMode: Int

    fun afterTask()
}
