/*
 * Checks the toolbox date helpers against strings from the application's resources: where
 * formatRelativeDate switches between full date, hours, minutes and now, the fixed French formats
 * of formatFullDate and formatDateRange, and the null cases.
 */
package com.sydarix.qub.toolbox

import android.app.Application
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateFormatterTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a time on a fixed day in the default time zone with seconds zeroed; milliseconds keep
     * their current value, which the minute-based formats ignore.
     */
    private fun at(hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, 5, hour, minute, 0)
    }.time

    @Test
    fun relativeDateFallsFromDaysToHoursToMinutesToNow() {
        val now = System.currentTimeMillis()
        val twoDaysAgo = now - 2 * 86_400_000L
        // Two days ago falls back to the full date format.
        assertEquals(formatFullDate(twoDaysAgo), formatRelativeDate(twoDaysAgo, context))
        // 90 minutes ago reads as 1 hour, so hours are rounded down.
        assertEquals(context.resources.getQuantityString(R.plurals.date_in_hours, 1, 1), formatRelativeDate(now - 5_400_000L, context))
        // 5 minutes and 1 second ago reads as 5 minutes.
        assertEquals(context.resources.getQuantityString(R.plurals.date_in_minutes, 5, 5), formatRelativeDate(now - 5 * 60_000L - 1_000L, context))
        // 30 seconds ago and a time an hour in the future both read as now.
        assertEquals(context.getString(R.string.date_now), formatRelativeDate(now - 30_000L, context))
        assertEquals(context.getString(R.string.date_now), formatRelativeDate(now + 3_600_000L, context))
    }

    @Test
    fun fullDateIsInFrenchAndRangeShowsOnlyTimes() {
        assertEquals("05 mars à 14h05", formatFullDate(at(14, 5).time))
        assertEquals("14 h 05 - 15 h 30", formatDateRange(at(14, 5), at(15, 30)))
        // A missing end gives an empty string, while a null date given to formatDate gives null.
        assertEquals("", formatDateRange(at(14, 5), null))
        assertNull(formatDate(null, "HH"))
    }
}
