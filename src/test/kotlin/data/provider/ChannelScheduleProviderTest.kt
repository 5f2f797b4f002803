/*
 * Checks that the channel schedule provider reads each entry's time as a Montreal wall-clock time.
 * The hour is kept, and the UTC offset sent with it is not applied. The schedule API is a
 * hand-written fake that records the dates asked for and returns one channel with one entry.
 */
package data.provider

import android.app.Application
import app.remote.ScheduleApi
import com.sydarix.qub.cds.android.service.model.schedule.GetChannelScheduleResponse
import com.sydarix.qub.cds.android.service.model.schedule.TvaTvSchedule
import com.sydarix.qub.cds.android.service.model.schedule.TvaTvScheduleEntry
import com.sydarix.qub.common.Status
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import java.time.ZonedDateTime
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelScheduleProviderTest {
    @Test
    fun scheduleEntriesKeepTheirWallClockTimeInMontreal() {
        val asked = mutableListOf<String>()
        val api = object : ScheduleApi {
            override suspend fun getChannelSchedule(startDate: String, endDate: String): Response<GetChannelScheduleResponse> {
                // Each call adds its start and end dates, so a size of 2 means the two-day span
                // was asked for in one call.
                asked += listOf(startDate, endDate)
                val entry = TvaTvScheduleEntry(true, "2026-12-17T20:00:00+00:00", "2026-12-17T21:00:00+00:00", "Épisode 3", "Le Téléjournal", "le-telejournal", null, null)
                return Response.success(GetChannelScheduleResponse(listOf(TvaTvSchedule("tva", listOf(entry)))))
            }
        }
        // The start handed to the provider is noon in Montreal.
        val start = Date.from(ZonedDateTime.parse("2026-12-17T12:00-05:00[America/Montreal]").toInstant())

        val result = runBlocking { ChannelScheduleProvider(api).fetchSchedules(start, 2) }

        assertEquals(2, asked.size)
        assertEquals(Status.SUCCESS, result.status)
        val item = result.data!!.single()!!.items.single()
        assertEquals("Le Téléjournal", item.serieTitle)
        // The entry's 20:00+00:00 is kept as 20:00 in Montreal, which is 01:00 UTC the next day,
        // rather than converted to 15:00 local.
        assertEquals(ZonedDateTime.parse("2026-12-17T20:00-05:00[America/Montreal]").toInstant(), item.dateStart.toInstant())
        assertEquals(ZonedDateTime.parse("2026-12-17T21:00-05:00[America/Montreal]").toInstant(), item.dateEnd.toInstant())
    }
}
