/*
 * Checks VideoPlayerAnalytics on its own, and also together with PlayerAnalyticsTracker behind
 * DelegatingPlayerAnalytics. Tracked events are recorded through a reflective AnalyticsTracker
 * proxy. Every analytics object is given Dispatchers.Unconfined, so coroutines they launch on it
 * start right away on the calling thread. The progression API always reports success on save and
 * returns null for every read.
 */
package analytics.player

import android.app.Application
import app.browse.answering
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.DefaultPlayerController
import qub.progression.ProgressionBodyApi

/**
 * A video's playback reports each percentage milestone it crosses once (25, 50, 75, then 95, its maximum); a video or
 * audio track that starts is reported as playing, and one that plays to its end as ending.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerAnalyticsTest {
    /**
     * Each entry pairs "<event type value>/<event name>" with the properties map passed to
     * trackEvent.
     */
    private val events = mutableListOf<Pair<String, Map<*, *>?>>()
    private val progressions = object : ProgressionBodyApi {
        override suspend fun saveProgression(progression: ProgressionBody) = CommonResult.success(true)
        override suspend fun getCurrentEntity(parentId: String): CommonResult<CurrentEntityBody>? = null
        override suspend fun getProgressionBodies(contentIds: List<String>): CommonResult<List<ProgressionBody>>? = null
        override suspend fun getProgressionBody(contentId: String): CommonResult<ProgressionBody>? = null
    }
    /**
     * trackEvent calls are recorded, the two property builders return empty maps, and every other
     * method returns null.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
        when (method.name) {
            "trackEvent" -> events.add("${(args[0] as EventType).value}/${args[1]}" to args[2] as Map<*, *>?).let { null }
            "buildTrackingProperties", "buildSourceProperties" -> emptyMap<String, String>()
            else -> null
        }
    } as AnalyticsTracker
    private val video = VideoDto().apply { id = "42" }

    @Test
    fun eachMilestoneIsReportedOnce() {
        val analytics = VideoPlayerAnalytics(tracker, progressions, Dispatchers.Unconfined)
        analytics.onTrackChanged(video)

        // Progress at 60, 61, 80 and 97 percent of a 100-second video. 60 passes both 25 and 50
        // but yields only 50. 61 passes nothing new. 80 yields 75, and 97 yields 95.
        listOf(60, 61, 80, 97).forEach { analytics.onProgress(video, 1_000L * it, it, 100_000L, 1_000L * it) }
        // Three events, each of type track named TrackPlayerPctPlayed.
        assertEquals(List(3) { "track/TrackPlayerPctPlayed" }, events.map { it.first })
        assertEquals(listOf("50", "75", "95"), events.map { it.second?.get("percentage") })
    }

    @Test
    fun aTrackPlayedToItsEndIsReportedAsEnding() {
        val analytics = DelegatingPlayerAnalytics(
            PlayerAnalyticsTracker(tracker, answering(), progressions, Dispatchers.Unconfined),
            VideoPlayerAnalytics(tracker, progressions, Dispatchers.Unconfined)
        )
        // The controller passes completion on to the delegating analytics. Its other collaborators
        // come from answering().
        val controller = DefaultPlayerController(answering(), analytics, answering())

        listOf(video, AudioDto(uuid = "a1")).forEach {
            analytics.onTrackChanged(it)
            controller.onPlayerStateChanged(PlayerState.COMPLETED, it)
        }
        // The video's ending is reported as a track event and the audio's as an action event, in
        // that order.
        assertEquals(listOf("track/TrackPlayerEnding", "action/TrackPlayerEnding"), events.map { it.first })
    }

    @Test
    fun aTrackThatStartsIsReportedAsPlaying() {
        val analytics = DelegatingPlayerAnalytics(
            PlayerAnalyticsTracker(tracker, answering(), progressions, Dispatchers.Unconfined),
            VideoPlayerAnalytics(tracker, progressions, Dispatchers.Unconfined)
        )

        listOf(video, AudioDto(uuid = "a1")).forEach {
            analytics.onTrackChanged(it)
            analytics.onTrackPlayed(it, 0L)
        }
        // The same split applies when a track starts: track for the video, action for the audio.
        assertEquals(listOf("track/TrackPlayerPlaying", "action/TrackPlayerPlaying"), events.map { it.first })
    }
}
