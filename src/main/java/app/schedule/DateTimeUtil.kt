package app.schedule

import java.util.Date

/**
 * Date helpers for the channel schedules.
 */
object DateTimeUtil {
    /** True when this date lies in [start, end): from the start on, before the end. */
    fun Date.isWithinBounds(start: Date, end: Date): Boolean = !before(start) && before(end)
}
