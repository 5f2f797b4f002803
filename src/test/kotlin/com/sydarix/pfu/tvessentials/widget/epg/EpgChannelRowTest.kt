/*
 * Builds an EpgChannelRow from a channel with one program and checks the resulting cell's title,
 * its time-span subtitle and its horizontal extent against the EpgLayoutState it was laid out
 * with. The default time zone is swapped for the run and restored afterwards, because the expected
 * clock times in the subtitle are written for that zone.
 */
package com.sydarix.pfu.tvessentials.widget.epg

import android.app.Application
import android.view.View
import app.epg.EpgChannel
import app.epg.EpgEvent
import datetime.DefaultDateTimeUtils
import epg.EpgLayoutState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpgChannelRowTest {
    @Test
    fun eachProgramBecomesACellWithItsTimeSpanAtItsPlaceOnTheTimeline() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Montreal"))
        try {
            checkRow()
        } finally {
            // Restoring the previous default in finally keeps later tests in the same JVM from
            // inheriting this zone, even when an assertion fails.
            TimeZone.setDefault(zone)
        }
    }

    private fun checkRow() {
        val context = RuntimeEnvironment.getApplication()
        // A laid-out 1920×1080 view gives the layout state a size for mapping times to x
        // positions.
        val view = View(context).apply { layout(0, 0, 1920, 1080) }
        val layout = EpgLayoutState(context)
        val start = ZonedDateTime.parse("2026-12-17T14:00-05:00[America/Montreal]").toInstant().toEpochMilli()
        layout.updateLayout(view, start)
        val halfHour = TimeUnit.MINUTES.toMillis(30)
        // The program runs from 30 to 90 minutes after the layout's start, so with the start at
        // 14:00 local the subtitle reads 14:30 - 15:30.
        val news = EpgEvent(start + halfHour, start + 3 * halfHour, "Le Téléjournal", null)

        val row = EpgChannelRow.fromChannel(EpgChannel("tva", null, listOf(news)), DefaultDateTimeUtils(), layout)

        val cell = row.items.single()
        assertEquals("Le Téléjournal", cell.title)
        assertEquals("14:30 - 15:30", cell.subtitle)
        assertEquals(layout.getXForTime(start + halfHour), cell.xStart)
        // The cell ends one horizontal row spacing before the end time's x, leaving a gap before
        // the next cell.
        assertEquals(layout.getXForTime(start + 3 * halfHour) - layout.rowSpacingHorizontal, cell.xEnd)
    }
}
