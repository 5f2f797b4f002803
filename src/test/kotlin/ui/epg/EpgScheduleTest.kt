/*
 * Builds EpgViewModel over a schedule adapter whose fetcher returns whatever result it is given,
 * an entity-details use case that answers only the tva-direct slug with the channel 12 stream, an
 * empty progression API and a live program resolver that does nothing. loadChannel must then pick
 * that channel's schedule, clean up its events and expose the stream, or report failure when the
 * fetch fails.
 */
package ui.epg

import ade.tv.main.data.FlowState
import android.app.Application
import app.livestream.LiveProgramResolver
import app.schedule.ChannelScheduleAdapter
import app.schedule3.ChannelScheduleFetcher
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.progression.dto.ProgressionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import qub.progression.ProgressionApi
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpgScheduleTest {
    /**
     * Start and end are milliseconds turned into dates, and the serie argument is read back as the
     * event's title.
     */
    private fun item(start: Long, end: Long, serie: String) =
        ChannelScheduleContentDto(true, Date(start), Date(end), null, serie, null, null, null)

    /**
     * Its channel source 12 is the one loadChannel asks for, and its logo URL is expected back as
     * the channel's image.
     */
    private val stream = VideoStreamDto(channelSource = "12", channelLogoUrl = "logo-12.png")

    /** The EPG's view model, joined to its loaders as the Koin definitions join them. */
    private fun viewModel(schedules: CommonResult<out List<ChannelScheduleDto?>?>) = EpgViewModel(
        ChannelScheduleAdapter(object : ChannelScheduleFetcher {
            override suspend fun fetchSchedules(startDate: Date, numOfDaysToLoad: Int) = schedules
        }),
        GetEntityDetailsWithProgressionUseCase(object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams) =
                CommonResult.success(stream.takeIf { params.slug == "tva-direct" } as T?)
        }, object : ProgressionApi {
            override suspend fun getProgression(contentId: String) = null
            override suspend fun getProgressions(contentIds: List<String>) = CommonResult.success(emptyList<ProgressionDto>())
        }),
        object : LiveProgramResolver {
            override suspend fun resolveLivePrograms(coroutineScope: CoroutineScope, videoStreamDtoList: List<VideoStreamDto>, useCache: Boolean) = Unit
            override fun getVideoStreams() = MutableSharedFlow<VideoStreamDto>()
        }
    )

    @Test
    fun theChannelsScheduleShowsWithItsLogoAndNoOverlapsAndAFailedLoadShowsTheError() {
        // In chaine-12, Inside (20 to 60) lies wholly within Morning (0 to 100). News (80 to 200)
        // overlaps Morning's last 20 milliseconds, so it is expected to start at 100.
        val epg = viewModel(CommonResult.success(listOf(
            ChannelScheduleDto("chaine-7", listOf(item(0, 1000, "Other channel"))),
            ChannelScheduleDto("chaine-12", listOf(item(0, 100, "Morning"), item(20, 60, "Inside"), item(80, 200, "News"))),
        )))
        // State is read straight after this call, with no looper idling in between.
        epg.loadChannel("tva-direct", "12")

        assertEquals(FlowState.SUCCESS, epg.flowState.value)
        val channel = epg.schedules.value!!.single()
        assertEquals("chaine-12", channel.channelId)
        assertEquals("logo-12.png", channel.imageURL)
        // The show inside another is dropped; the one that overlaps starts when the previous ends.
        assertEquals(listOf("Morning" to (0L to 100L), "News" to (100L to 200L)), channel.events.map { it.title to (it.start to it.end) })
        assertSame(stream, epg.videoStream.value)

        // A failed fetch leaves the flow state at FAILURE.
        val failed = viewModel(CommonResult.error())
        failed.loadChannel("tva-direct", "12")
        assertEquals(FlowState.FAILURE, failed.flowState.value)
    }
}
