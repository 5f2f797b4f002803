/*
 * Turns durations into display strings: formatDuration fills HH, MM, mm, SS and ss placeholders in
 * a caller's pattern, and formatElapsed builds a seconds, minutes or hours-and-minutes label from
 * milliseconds.
 */
package app.time

import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.roundToInt

abstract class TimeFormatter {

    companion object {
        @JvmStatic
        fun formatDuration(
            duration: Long,
            format: String,
            timeUnit: TimeUnit = TimeUnit.SECONDS,
        ): String {

            // toSeconds truncates, so 1500 with MILLISECONDS counts as 1 second.
            val seconds = timeUnit.toSeconds(duration)

            val hours: Long = seconds / 3600
            val minutes: Long = (seconds - hours * 3600) / 60
            val remainingSeconds: Long = seconds % 60
            // Without a full hour, everything up to the first minute token is dropped: 125 seconds
            // with "HH:MM:SS" gives minutes 2, seconds 5 and "02:05".
            val hourFromFormat = when {
                hours >= 1L -> format.replace("HH", hours.toString())
                format.contains("MM") ->
                    "MM" + format.substringAfter("MM")
                else -> "mm" + format.substringAfter("mm")
            }
            return hourFromFormat
                .replace("MM", String.format("%02d", minutes))
                .replace("mm", minutes.toString())
                .replace("SS", String.format("%02d", remainingSeconds))
                .replace("ss", remainingSeconds.toString())
        }

        @JvmStatic
        fun formatElapsed(timeInMilliseconds: Long): String {
            val belowMinute = timeInMilliseconds / 1000f
            val belowSeconds = belowMinute.roundToInt()
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds)
            val ceil = ceil(belowMinute / 60).toInt()
            val hours = TimeUnit.MINUTES.toHours(ceil.toLong())

            // Under a minute shows rounded seconds, 45400 ms giving "45 sec" and 59600 ms "60
            // sec"; otherwise minutes round up, so 90000 ms gives "2 min", 3720000 ms gives "1 h 2
            // min" and 3600000 ms gives "1 h".
            return when {
                minutes == 0L -> "$belowSeconds sec"
                hours == 0L -> "$ceil min"
                else -> {
                    val remainMin = (ceil.toLong() - TimeUnit.HOURS.toMinutes(hours)) % 60
                    if (remainMin > 0) {
                        "$hours h $remainMin min"
                    } else {
                        "$hours h"
                    }
                }
            }
        }
    }
}
