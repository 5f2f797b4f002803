/*
 * Checks ResolveLiveProgramUseCase wired through ChannelScheduleAdapter to a fetcher that returns
 * a fixed result. The schedules hold a null entry, a "chaine-7" channel and a "chaine-12" channel
 * with two back-to-back programs. A stream whose channelSource is "12" is matched to "chaine-12".
 * refreshVideoStream fills or clears the stream's direct label and dates for the given instant.
 */
package app.schedule

import android.app.Application
import app.schedule3.ChannelScheduleFetcher
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResolveLiveProgramUseCaseTest {
    /**
     * Only the dates and the series and episode titles vary; the first flag is always true and the
     * last three fields are null.
     */
    private fun item(start: Long, end: Long, serie: String?, episode: String?) =
        ChannelScheduleContentDto(true, Date(start), Date(end), episode, serie, null, null, null)

    /**
     * The null entry sits first, so a successful load with a missing schedule in the list must
     * still resolve the other channels.
     */
    private val schedules = listOf(
        null,
        ChannelScheduleDto("chaine-7", listOf(item(0, 1000, "Other channel", null))),
        ChannelScheduleDto("chaine-12", listOf(item(0, 100, "Morning", null), item(100, 200, null, "News at noon"))),
    )

    /** The live screen's use case, joined to the fetcher through the adapter as the Koin factory joins them. */
    private fun useCase(result: CommonResult<out List<ChannelScheduleDto?>?>) = ResolveLiveProgramUseCase(
        ChannelScheduleAdapter(object : ChannelScheduleFetcher {
            override suspend fun fetchSchedules(startDate: Date, numOfDaysToLoad: Int) = result
        })
    )

    private fun resolve(result: CommonResult<out List<ChannelScheduleDto?>?>, stream: VideoStreamDto, now: Long) =
        runBlocking { useCase(result).refreshVideoStream(stream, Date(now)).data!! }

    @Test
    fun theProgramOnAirOnTheStreamsChannelFillsTheDirectFields() {
        // At 150 the first item (0 to 100) has ended and the second (100 to 200) is on air, so its
        // dates come back as 100 and 200.
        val stream = resolve(CommonResult.success(schedules), VideoStreamDto(channelSource = "12"), 150)
        // The episode title stands in for a missing series title; the item ending at 100 is over.
        assertEquals("News at noon", stream.directLabel)
        assertEquals(Date(100), stream.startDate)
        assertEquals(Date(200), stream.endDate)

        // At 0 the first item counts as on air, so an item's start time is included.
        val atStart = resolve(CommonResult.success(schedules), VideoStreamDto(channelSource = "12"), 0)
        assertEquals("Morning", atStart.directLabel)
    }

    @Test
    fun noProgramOnAirOrNoChannelClearsTheDirectFieldsAndAFailedLoadKeepsThem() {
        // At 200 the second item has reached its end, so an end time is excluded and nothing is on
        // air; the "old" label set beforehand is cleared.
        val afterSchedule = resolve(CommonResult.success(schedules), VideoStreamDto(channelSource = "12").apply { directLabel = "old" }, 200)
        assertNull(afterSchedule.directLabel)
        assertFalse(afterSchedule.isDirectInfoAvailable)

        // Channel 99 matches no schedule even though 50 falls inside a program on both listed
        // channels.
        val unknownChannel = resolve(CommonResult.success(schedules), VideoStreamDto(channelSource = "99").apply { directLabel = "old" }, 50)
        assertNull(unknownChannel.directLabel)

        // A failed load leaves the stream's fields as they were instead of clearing them.
        val failed = resolve(CommonResult.error(), VideoStreamDto(channelSource = "12").apply { directLabel = "old" }, 50)
        assertEquals("old", failed.directLabel)
    }
}
