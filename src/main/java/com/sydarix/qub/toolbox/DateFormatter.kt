package com.sydarix.qub.toolbox

import android.content.Context
import com.sydarix.tvaplus.R
import java.util.Date

/**
 * Function that formats the given date with the "dd MMMM à HH'h'mm" pattern.
 *
 * @param givenDate date that should be formatted
 * @return formatted date
 */
fun formatFullDate(givenDate: Long): String = formatDate(givenDate, "dd MMMM à HH'h'mm").toString()

/**
 * Function that formats the given date in relation to the current system datetime.
 *
 *  - If at least one day has passed, it will return the full date.
 *  - If at least one hour has passed, it will return the number of hours.
 *  - If more than one minute has passed, it will return the number of minutes.
 *  - Otherwise, it will return the "now" string.
 *
 * @param givenDate timestamp in milliseconds that should be formatted.
 * @return formatted date.
 * @see formatFullDate
 */
fun formatRelativeDate(givenDate: Long, context: Context): String {

    // delta is now minus givenDate. A future timestamp gives a negative delta, which falls through
    // every check to the "now" string.
    val delta = elapsedMillis(Date().time, givenDate)

    // Checked from the largest unit down. For example, 5,400,000 ms fails the day check
    // (86,400,000) and passes the hour check (3,600,000).
    return if (isGreaterThanOneDay(delta)) {
        formatFullDate(givenDate)
    } else if (isGreaterThanOneHour(delta)) {
        formatHours(context, delta)
    } else if (delta > 60000L) {
        formatMinutes(context, delta)
    } else {
        context.getString(R.string.date_now)
    }
}

fun formatHours(context: Context, delta: Long): String {
    // The count is passed twice: once to pick the plural form, once as the format argument.
    return context.resources.getQuantityString(R.plurals.date_in_hours, delta.toHours(), delta.toHours())
}

private fun isGreaterThanOneDay(delta: Long): Boolean {
    return delta >= 86400000L
}

private fun isGreaterThanOneHour(delta: Long): Boolean {
    return delta >= 3600000L
}

fun formatMinutes(context: Context, delta: Long): String {
    return context.resources.getQuantityString(R.plurals.date_in_minutes, delta.toMinutes(), delta.toMinutes())
}

fun formatDateRange(startDate: Date?, endDate: Date?): String {
    // Returns an empty string when either end is missing.
    return if (startDate != null && endDate != null) {
        // Only times are shown, with no day. For example, 14:05 to 15:30 gives "14 h 05 - 15 h
        // 30".
        val formattedStartDate = formatDate(startDate.time, "HH 'h' mm")
        val formattedEndDate = formatDate(endDate.time, "HH 'h' mm")
        val dateRange = "$formattedStartDate - $formattedEndDate"
        dateRange
    } else {
        ""
    }
}
