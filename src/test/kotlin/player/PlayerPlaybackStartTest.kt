/*
 * Starts playback of a two-track list through the player view model and checks that only the
 * chosen track is loaded and played, while the whole list is queued with fetched details. Stubs
 * record the control calls in order. The details use case turns each slug into a video whose
 * referenceId names that slug, so fetched details can be told apart from the bare tracks passed
 * in.
 */
package player

import android.app.Application
import app.browse.answering
import app.browse.playerOver
import app.player2.MediaPlayerControls
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.GetEntityDetailsWithProgressionUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerPlaybackStartTest {

    @Test
    fun playingAListStartsTheChosenTrackWithItsFetchedDetails() {
        val events = mutableListOf<String>()
        val controls = answering<MediaPlayerControls>(
            "setCurrentMedia" to { a -> events += "load ${(a[0] as VideoDto).referenceId}" },
            "play" to { events += "play" },
        )
        // The content service answers each slug with the video's details.
        val details = GetEntityDetailsWithProgressionUseCase(answering(
            "getEntityDetails" to { a -> (a[0] as EntityDetailsParams).slug.let { CommonResult.success(VideoDto(uuid = it!!, referenceId = "details of $it")) } },
        ), answering())
        val controller = DefaultPlayerController(controls, answering(), answering())
        val viewModel = playerOver(controller, details)
        val tracks = listOf("v1", "v2").map { VideoDto(uuid = it).apply { slug = it } }

        // v2 is the chosen track; v1 comes before it in the list.
        viewModel.play(tracks, "v2", ShufflePlayStatus.PLAY)

        assertEquals(listOf("load details of v2", "play"), events)
        // The queue keeps list order and holds the fetched details of v1 too, though v1 was never
        // loaded.
        assertEquals(listOf("details of v1", "details of v2"), controller.getQueueSnapshot().map { (it as VideoDto).referenceId })
        assertEquals("v2", (viewModel.currentTrack as PlayableMedia).uuid)
    }
}
