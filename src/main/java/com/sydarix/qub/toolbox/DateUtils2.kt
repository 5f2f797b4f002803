/*
 * Time helpers for millisecond deltas, whole-hour and whole-minute conversion, a staleness check
 * on step state, and French-Canadian date formatting.
 */
package com.sydarix.qub.toolbox

import app.cardstate.StepUiState
import clock.Clock
import math.wholeUnits
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun elapsedMillis(fromDate: Long, toDate: Long): Long {
    return Date(fromDate).time - Date(toDate).time
}

/**
 * Long division truncates, so 5,400,000 ms gives 1 hour.
 */
fun Long.toHours(): Int = (this / 3600000L).wholeUnits.toInt()
fun Long.toMinutes(): Int = (this / 60000L).wholeUnits.toInt()

/**
 * Returns false when the timestamp is 0 or less. Otherwise it is true only if more than
 * resolutionDelay has passed; for example, now 10000, timestamp 4000 and delay 5000 give true.
 */
fun isResolutionDelayed(clock: Clock, resolutionDelay: Long, state: StepUiState) =
    clock.currentTimeMillis().let { now ->
        state.timestamp.takeIf { it > 0 }?.let { timestamp ->
            now - timestamp > resolutionDelay
        } ?: false
    }

/**
 * A null date gives null. Month and day names come from Locale.CANADA_FRENCH.
 */
fun formatDate(givenDate: Long?, format: String): String? {
    if (givenDate != null) {
        val date = Date(givenDate)
        val simpleDateFormat = SimpleDateFormat(format, Locale.CANADA_FRENCH)
        return simpleDateFormat.format(date)
    } else {
        return null
    }
}
