/*
 * Formats guide times in the system's default zone and locale, reading the zone anew on each call.
 */
package datetime

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * DateTimeUtils on the system clock and the default time zone and locale.
 */
class DefaultDateTimeUtils : DateTimeUtils {
    /**
     * The locale is fixed when the formatter is built, so a later locale change keeps the old
     * weekday and month names.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.getDefault())
    private val timeFormat = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    override fun now(): ZonedDateTime = ZonedDateTime.now(ZoneId.systemDefault())

    override fun getCurrentTime(): Long = System.currentTimeMillis()

    /**
     * Example: at 14:47, truncation gives 14:00 and subtracting 30 minutes gives 13:30, returned
     * in epoch milliseconds.
     */
    override fun startMillis(): Long =
        now().truncatedTo(ChronoUnit.HOURS).minusMinutes(30).toInstant().toEpochMilli()

    override fun dateLabel(): String = now().format(dateFormat)

    override fun timeLabel(millis: Long): String = at(millis).format(timeFormat)

    override fun durationLabel(start: Long, end: Long): String =
        "${timeLabel(start)} - ${timeLabel(end)}"

    private fun at(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault())
}
