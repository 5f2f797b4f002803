package datetime

import java.time.ZonedDateTime

/**
 * The clock and the labels of the TV guide: times in epoch milliseconds, labels in the device's
 * time zone and language.
 */
interface DateTimeUtils {
    fun now(): ZonedDateTime

    fun getCurrentTime(): Long

    /** Where the guide's timeline starts: half an hour before the current hour. */
    fun startMillis(): Long

    /** The day shown above the timeline, such as "mardi 17 décembre". */
    fun dateLabel(): String

    /** A timeline mark, such as "14:30". */
    fun timeLabel(millis: Long): String

    /** A program's time span, such as "14:30 - 15:00". */
    fun durationLabel(start: Long, end: Long): String
}
