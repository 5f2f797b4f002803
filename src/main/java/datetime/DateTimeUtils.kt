package datetime

import java.time.ZonedDateTime

/**
 * The clock and the labels of the program guide: the day shown in its header, the time of each
 * slot of its ruler and the hours of each show.
 */
interface DateTimeUtils {
    /** Now, in the device's time zone. */
    fun now(): ZonedDateTime

    fun getCurrentTime(): Long

    /** Where the guide's timeline starts: the start of today. */
    fun startMillis(): Long

    /** Today's date, as the guide's header shows it. */
    fun dateLabel(): String

    /** The hour of a time, as the ruler shows it. */
    fun timeLabel(millis: Long): String

    /** The start and end hours of a show. */
    fun durationLabel(start: Long, end: Long): String
}
