/*
 * Loads a three-day schedule for one channel, shapes it for an EPG grid and publishes it through
 * LiveData, along with the load status and the channel's video stream. loadChannel stores the slug
 * and channel key, then starts three things in viewModelScope: the schedule load, a ten-second
 * redraw ticker and a collector of resolver streams. The load fetches schedules first and then
 * entity details for the slug. A successful detail result supplies the channel logo, sets the
 * video stream and asks the live program resolver to work on it. Schedules for the channel key are
 * mapped to EpgChannel and EpgEvent, and overlapping events are removed before they are published.
 */
package ui.epg

import ade.tv.main.data.FlowState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.epg.EpgChannel
import app.epg.EpgEvent
import app.livestream.LiveProgramResolver
import app.navigation.ContentAnalyticsEvent
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.schedule.ChannelScheduleLoader
import viewmodel2.KoinViewModel
import usecase.GetEntityDetailsWithProgressionUseCase
import annotations.Keep2
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@Keep2
class EpgViewModel(
    private val getChannelScheduleUseCase: ChannelScheduleLoader,
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val liveProgramResolverService: LiveProgramResolver
) : KoinViewModel() {

    /**
     * Each load moves this from INITIAL to LOADING, then to FAILURE on error or to SUCCESS on
     * data; any other result leaves it at LOADING.
     */
    val flowState: MutableLiveData<FlowState> = MutableLiveData(FlowState.INITIAL)

    val schedules: MutableLiveData<List<EpgChannel>?> = MutableLiveData()
    /**
     * Carries a counter that rises by one per tick, so each tick is a new value for observers.
     */
    val redrawTick: MutableLiveData<Long> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * loadChannel sets this to "chaine-" plus the channel source, and it is matched against each
     * schedule's tvChannel, so loadChannel has to run before loadData.
     */
    private var channelKey = ""
    /**
     * Written both from entity details in loadData and from the resolver flow; observers see
     * whichever write came last.
     */
    private val mutableVideoStream: MutableLiveData<VideoStreamDto?> = MutableLiveData()
    private val refreshIntervalMillis: Long = TimeUnit.SECONDS.toMillis(10)
    val videoStream: LiveData<VideoStreamDto?>
        get() = mutableVideoStream
    private var slug = ""

    /**
     * Each call starts a fresh load plus another redraw loop and another resolver collector;
     * earlier ones keep running until viewModelScope ends.
     */
    fun loadChannel(slug: String, channelSource: String) {
        this.slug = slug
        channelKey = "chaine-$channelSource"
        loadData()
        launchScheduleRedraw()
        observeVideoStreamResolver()
    }

    fun loadData() {
        viewModelScope.launch {
            flowState.value = FlowState.LOADING
            //today-1day and 2days after -> 3days
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Stepping back one day keeps the time of day, so on a UTC calendar the window starts
            // exactly 24 hours before now, and the loader is asked for three days from there.
            calendar.add(Calendar.DATE, -1)
            val current = calendar.time
            val resChSchedules = getChannelScheduleUseCase.loadChannelSchedules(current, 3)
            val tabChSchedules: List<ChannelScheduleDto>? =
                resChSchedules.data
            // ERROR ends the load as FAILURE. SUCCESS with a null list, or any other status, falls
            // to the last branch, which clears isLoading but leaves flowState at LOADING.
            if (resChSchedules.status == Status.ERROR) {
                flowState.value = FlowState.FAILURE
                isLoading.value = false
            } else if (resChSchedules.status == Status.SUCCESS && tabChSchedules != null) {
                // The result may be null; a null or failed result leaves the logo null and the
                // current video stream untouched, but the schedule is still published.
                val resEntityDetails = getEntityDetailsWithProgressionUseCase<VideoStreamDto>(slug)
                var channelLogoUrl: String? = null
                if ((resEntityDetails?.status == Status.SUCCESS)) {
                    channelLogoUrl = resEntityDetails.data?.channelLogoUrl
                    //publish details if video stream resolved
                    mutableVideoStream.value = resEntityDetails.data
                    //check if details resolver stream
                    resolveDirectPrograms(resEntityDetails.data)
                }
                // Keeps only schedules whose tvChannel equals channelKey; with no match an empty
                // list is published and the state is still SUCCESS. Overlap cleanup replaces each
                // channel's event list on the same EpgChannel object.
                val listSchedule =
                    tabChSchedules.filter { it.tvChannel == channelKey }
                        .map { mapChannelSchedule(it, channelLogoUrl) }
                        .map { it.apply { it.events = resolveOverlaps(it.events) } }
                schedules.value = listSchedule
                flowState.value = FlowState.SUCCESS
                //on vient de remplir
                delay(50)
                isLoading.value = false
            } else {
                //no more data
                isLoading.value = false
            }
        }
    }

    /**
     * Force periodic UI redraw of the channel schedules
     */
    private fun launchScheduleRedraw() {
        // Runs until viewModelScope is cancelled; ticks 0, 1, 2 are posted 10 s, 20 s and 30 s
        // after start, and there is no tick at time zero.
        viewModelScope.launch {
            var counter = 0L
            while (isActive) {
                delay(refreshIntervalMillis)
                redrawTick.value = counter
                counter++
            }
        }
    }

    private fun mapChannelSchedule(
        item: ChannelScheduleDto,
        imageChannelUrl: String?
    ): EpgChannel {
        return EpgChannel(
            item.tvChannel,
            imageChannelUrl,
            item.items.map { mapScheduleItem(it) })
    }

    /**
     * The title falls back from serieTitle to episodeTitle and then to an empty string; start and
     * end come from the dates' time values.
     */
    private fun mapScheduleItem(item: ChannelScheduleContentDto): EpgEvent {
        return EpgEvent(
            item.dateStart.time,
            item.dateEnd.time,
            item.serieTitle ?: item.episodeTitle ?: "",
            ""
        )
    }

    /**
     * Collect the video streams published by the live program resolver
     */
    private fun observeVideoStreamResolver() {
        viewModelScope.launch {
            liveProgramResolverService.getVideoStreams().collect {
                // Null emissions are skipped, so the last non-null stream stays published.
                it?.let {
                    mutableVideoStream.value = it
                }
            }
        }
    }

    /**
     * Ask the resolver to resolve live programs for the given stream, if any
     */
    private fun resolveDirectPrograms(videoStream: VideoStreamDto?) {
        videoStream?.let {
            // The launched coroutine passes its own scope and a one-item list to the resolver,
            // which ties that work to viewModelScope.
            viewModelScope.launch {
                liveProgramResolverService.resolveLivePrograms(
                    this,
                    listOf(videoStream),
                    false
                )
            }
        }
    }

    /**
     * Drops events that lie within another event, sorts the rest by start
     * and moves a start that overlaps the previous event to its end.
     */
    private fun resolveOverlaps(events: List<EpgEvent>): List<EpgEvent> {
        val output: MutableList<EpgEvent> = ArrayList()
        var epgEvent: EpgEvent

        // An event is dropped when some event covers it with excess on at least one side: one that
        // starts no later and ends later, or one that starts earlier and ends no later. The event
        // never matches itself, and two identical events don't drop each other. Example: A 10–20,
        // B 12–18, C 15–30; A covers B, so B is dropped while A and C stay.
        for (i in events) {
            epgEvent = i
            val starting = epgEvent.start
            val ending = epgEvent.end
            val overlaps: MutableList<EpgEvent> =
                ArrayList()
            for (j in events) {
                if (j.start <= starting && j.end > ending) {
                    // overlap found
                    overlaps.add(j)
                } else if (j.start < starting && j.end >= ending) {
                    // overlap found
                    overlaps.add(j)
                }
            }
            if (overlaps.isEmpty()) {
                output.add(epgEvent)
            }
        }
        if (output.size > 1) {
            // sortWith is stable, so events with equal starts keep their input order.
            output.sortWith(StartTimeComparator())
        }
        // Each start is checked against the previous end, after that previous start may itself
        // have moved. In the example, C starts at 15, before A ends at 20, so C becomes 20–30.
        // These are the input's own event objects, so the input events change too. Of two
        // identical events, the second ends with its start equal to its end.
        output.forEachIndexed { idx, epg ->
            if (idx > 0) {
                val previousEpg = output[idx - 1]
                if (epg.start < previousEpg.end) {
                    epg.start = previousEpg.end
                }
            }
        }
        return output
    }

    private class StartTimeComparator : Comparator<EpgEvent> {
        override fun compare(o1: EpgEvent, o2: EpgEvent): Int {
            return compareValues(o1.start, o2.start)
        }

    }

    fun trackAnalytics() {
        // Sets events to a content analytics event built from the content source type and the slug
        // stored by loadChannel.
        events.value = ContentAnalyticsEvent(
            AnalyticsDto(
                TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                "uyfu"
            ), slug
        )
    }

}
