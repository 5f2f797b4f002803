package datetime

import java.util.Date

/**
 * Time arithmetic on a program's start and end dates.
 */
object ProgramTime {
    /** Milliseconds from now until [date] (negative once it has passed); null without a date. */
    fun ttlMillis(date: Date?): Long? = date?.let { it.time - System.currentTimeMillis() }

    /** Whether [now] lies in the program: from [start] included to [end] excluded. */
    fun isWithin(now: Date, start: Date, end: Date): Boolean = !now.before(start) && now.before(end)
}
