package datetime

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * The device's clock and time zone, hours as 24-hour HH:mm and the date in the device's language.
 */
class DefaultDateTimeUtils : DateTimeUtils {
    private val hourFormat = DateTimeFormatter.ofPattern("HH:mm")
    private val dateFormat = DateTimeFormatter.ofPattern("EEEE d MMMM")

    override fun now(): ZonedDateTime = ZonedDateTime.now(ZoneId.systemDefault())

    override fun getCurrentTime(): Long = System.currentTimeMillis()

    override fun startMillis(): Long = now().truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli()

    override fun dateLabel(): String = now().format(dateFormat)

    override fun timeLabel(millis: Long): String =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(hourFormat)

    override fun durationLabel(start: Long, end: Long): String = "${timeLabel(start)} - ${timeLabel(end)}"
}
