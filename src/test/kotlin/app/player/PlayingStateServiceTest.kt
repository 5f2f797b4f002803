/*
 * Checks that a player events view model reports its current track as playing while the shared
 * player's isPlayingLiveData is true and as not playing once it turns false. The value passes from
 * the shared player through PlayingStateService into the view model's playingState. An observer on
 * the activity samples isPlayingContent at each change.
 */
package app.player

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import app.browse.answering
import app.browse.playerOver
import com.sydarix.qub.common.media.dto.AudioDto
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.DefaultPlayerController
import usecase.GetEntityDetailsWithProgressionUseCase

/** A list over the shared player hears when playback starts or stops, and its current track reads as playing then. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayingStateServiceTest {

    @Test
    fun theCurrentTrackReadsAsPlayingWhenTheListHearsPlaybackStart() {
        // The same track object goes into the view model's list and is answered as the current
        // track, so isPlayingContent compares the track with itself.
        val track = AudioDto(uuid = "a1").apply { id = "a1" }
        val shared = playerOver(DefaultPlayerController(answering(), answering(), answering()), GetEntityDetailsWithProgressionUseCase(answering(), answering()))
        val events = PlayerEventsViewModel(
            answering("observeLibrary" to { emptyFlow<Any>() }),
            answering("getDownloadStates" to { emptyFlow<Any>() }),
            PlayingStateService(shared, answering("getCurrentTrack" to { track })),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The track list is handed over before observing, so each heard value is checked against a
        // list that already holds the track.
        events.initialize(listOf(track), activity)
        val heard = mutableListOf<Boolean>()
        // Each emission of playingState appends the track's playing flag at that moment, so heard
        // holds one entry per change the observer sees.
        events.playingState.observe(activity) { heard += events.isPlayingContent(track) }

        shared.isPlayingLiveData.value = true
        // Idling the main looper after each value runs any posted delivery before the next value
        // is set, so the start and the stop are heard separately.
        shadowOf(Looper.getMainLooper()).idle()
        shared.isPlayingLiveData.value = false
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly two entries are expected, true from the start and false from the stop; an extra
        // first emission or a missed change would alter the list.
        assertEquals(listOf(true, false), heard)
    }
}
