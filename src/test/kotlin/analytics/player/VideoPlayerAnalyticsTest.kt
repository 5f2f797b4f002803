package analytics.player

import android.app.Application
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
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
import qub.progression.ProgressionBodyApi

/** A video's playback saves its progression (completed from 95%) and reports each percentage milestone once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerAnalyticsTest {
    private val saved = mutableListOf<ProgressionBody>()
    private val events = mutableListOf<Pair<String, Map<*, *>?>>()
    private val progressions = object : ProgressionBodyApi {
        override suspend fun saveProgression(progression: ProgressionBody) = CommonResult.success(true).also { saved += progression }
        override suspend fun getCurrentEntity(parentId: String): CommonResult<CurrentEntityBody>? = null
        override suspend fun getProgressionBodies(contentIds: List<String>): CommonResult<List<ProgressionBody>>? = null
        override suspend fun getProgressionBody(contentId: String): CommonResult<ProgressionBody>? = null
    }
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
        when (method.name) {
            "trackEvent" -> events.add("${(args[0] as EventType).value}/${args[1]}" to args[2] as Map<*, *>?).let { null }
            "buildTrackingProperties" -> emptyMap<String, String>()
            else -> null
        }
    } as AnalyticsTracker
    private val video = VideoDto(duration = 180_000L).apply { id = "42"; owner = ContentOwnerEnum.TVAPLUS }

    @Test
    fun progressionsAreSavedAndMilestonesReportedOnce() {
        val analytics = VideoPlayerAnalytics(tracker, progressions, Dispatchers.Unconfined)
        analytics.onTrackChanged(video)

        analytics.onBuffering(video, 45_000L, 180_000L)
        analytics.onTrackLoaded(video)
        assertEquals(listOf("42" to "25.0", "42" to "100.0"), saved.map { it.contentId to it.progress })
        assertEquals(listOf(false, true), saved.map { it.isCompleted })
        assertEquals(ContentOwnerEnum.TVAPLUS, saved.last().owner)

        analytics.onProgress(video, 108_000L, 60, 180_000L, 108_000L)
        analytics.onProgress(video, 110_000L, 61, 180_000L, 110_000L)
        assertEquals(listOf("track/TrackPlayerPctPlayed"), events.map { it.first })
        assertEquals("50", events.single().second?.get("percentage"))
    }
}
