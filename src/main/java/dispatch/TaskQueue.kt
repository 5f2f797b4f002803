/*
 * A queue of SchedulerTask items built on s_2 with its flag set to false.
 */
package dispatch

import kz.s_2

internal class TaskQueue : s_2<SchedulerTask>(false)
