/*
 * Checks that the video player's analytics save the viewer's progression through a progression API
 * fake. The fake records each body it receives and answers null to every call. The analytics are
 * built over an event tracker with no providers and an unconfined dispatcher, so each save runs at
 * once on the calling thread and is in the list before the asserts read it. The test switches to a
 * video whose parent is a show, reports buffering at two positions, then reads both saves in
 * order.
 */
package analytics.player

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import qub.progression.ProgressionBodyApi

/**
 * The video player's analytics save the viewer's progression in a video, with the show it was
 * reached from as its context.
 */
class VideoProgressionTest {
    /**
     * Every body passed to saveProgression, in call order; the test reads indexes 0 and 1.
     */
    private val saved = mutableListOf<ProgressionBody>()
    private val progressionApi = object : ProgressionBodyApi {
        // Records the body and answers null rather than a result.
        override suspend fun saveProgression(progression: ProgressionBody): CommonResult<Boolean>? {
            saved += progression
            return null
        }

        // The read calls are not reached by this test and answer null.
        override suspend fun getCurrentEntity(parentId: String): CommonResult<CurrentEntityBody>? = null
        override suspend fun getProgressionBodies(contentIds: List<String>): CommonResult<List<ProgressionBody>>? = null
        override suspend fun getProgressionBody(contentId: String): CommonResult<ProgressionBody>? = null
    }

    @Test
    fun progressionIsSavedWithTheVideoTheShowAndCompletionFrom95Percent() {
        // Dispatchers.Unconfined runs the saving coroutine in place, so saved is filled before the
        // asserts run.
        val analytics = VideoPlayerAnalytics(
            AnalyticsEventTracker(AnalyticsProviderComposite(emptyList(), "tv")), progressionApi, Dispatchers.Unconfined
        )
        val show = VideoParentDto().apply { id = "show-7" }
        val video = VideoDto(videoParentDto = show).apply { id = "video-42" }
        analytics.onTrackChanged(video)

        // 90 000 of 180 000 ms is half the video, saved as the string "50.0". 171 000 of 180 000
        // is exactly 95%, the point the test name gives for completion.
        analytics.onBuffering(video, 90_000L, 180_000L)
        analytics.onBuffering(video, 171_000L, 180_000L)

        val half = saved[0]
        assertEquals("video-42", half.contentId)
        assertEquals("50.0", half.progress)
        // No media type is set on the video, and the test expects it saved as UNKNOWN. The context
        // is the show's id with the TVAPLUS family.
        assertEquals("UNKNOWN", half.mediaType)
        assertEquals(false, half.isCompleted)
        assertEquals("video-42", half.relatedAttributes?.qubId)
        assertEquals("show-7", half.context?.contextId)
        assertEquals("TVAPLUS", half.context?.familyType)
        assertEquals(true, saved[1].isCompleted)
    }
}
