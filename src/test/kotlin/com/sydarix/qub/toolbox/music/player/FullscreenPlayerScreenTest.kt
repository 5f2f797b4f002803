/*
 * Runs the whole app under Robolectric against a local configuration server and checks the
 * full-screen audio player over two episodes. The test points the config base URL at the server,
 * fetches config through Koin's AppConfigSource, and plays a two-track list through the shared
 * player view model. It then navigates the main activity's host to the player screen for the first
 * track. Once real playback has started, it reads the screen's texts and artwork, then clicks
 * play/pause, next and previous, idling the main looper after each click; stopApp(server) runs
 * afterwards.
 */
package com.sydarix.qub.toolbox.music.player

import app.browse.configServer
import app.browse.playUntil
import app.browse.stopApp
import ade.tv.main.ui.MainActivity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.config2.AppConfigSource
import app.player.PlayerSharedViewModel
import app.player2.MediaPlayerControls
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.tvaplus.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The full-screen audio player, opened in the started app on the track the shared player plays:
 * it shows the track's title, show and artwork, and its play/pause, next and previous buttons act
 * on the shared player's queue, whose audio engine plays the episodes' files.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenPlayerScreenTest {
    /**
     * Created with the test instance, before the test sets config.baseUrl to the server's root.
     */
    private val server = configServer()

    @After
    fun stop() = stopApp(server)

    @Test
    fun theFullScreenPlayerShowsThePlayingTrackAndItsControlsActOnTheSharedPlayer() {
        // Set before anything fetches config, so later reads of the property see the local
        // server's root URL.
        System.setProperty("config.baseUrl", server.url("/").toString())
        // This test never calls startKoin, and GlobalContext.get() throws unless Koin is already
        // running.
        val koin = GlobalContext.get()
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        // The controls registered under the PLAYER_SERVICE name; their isPlaying is what the test
        // waits on and checks.
        val player = koin.get<MediaPlayerControls>(named("PLAYER_SERVICE"))
        // setup() creates, starts and resumes the main activity, so its navigation host fragment
        // exists for the lookup below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        // Both episodes' files are served by the local server, and only the first has an image, at
        // LARGE ratio.
        val first = AudioDto(showName = "Le show du matin", fileUrl = server.url("/audio/1.wav").toString(), uuid = "a1").apply {
            id = "1"; label = "Épisode 1"; mainImages = listOf(RatioImageDto("https://img/1.png", AspectRatioIdentifier.LARGE))
        }
        val second = AudioDto(showName = "Le show du matin", fileUrl = server.url("/audio/2.wav").toString(), uuid = "a2").apply { id = "2"; label = "Épisode 2" }
        // An audio card plays its track list through the shared player; the full-screen player opens on the first track.
        koin.get<PlayerSharedViewModel>().play(listOf(first, second), "a1")
        host.navController.navigate(R.id.fullscreenPlayerFragment, bundleOf("trackUUID" to "a1"))
        // playUntil is given a label and a condition, and the checks below assume the first
        // episode is playing.
        playUntil("the first episode") { player.isPlaying() }

        // The screen shown is the host's primary navigation fragment after navigate.
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        fun text(id: Int) = view.requireViewById<TextView>(id).text.toString()
        // Idles after each click, so updates posted to the main looper reach the views before the
        // next assert.
        fun click(id: Int) {
            view.requireViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Épisode 1", text(R.id.playerTrackNameTextView))
        assertEquals("Le show du matin", text(R.id.playerArtistNameTextView))
        assertNotNull(view.requireViewById<ImageView>(R.id.playerArtworkImageView).drawable)
        // A selected play/pause button goes with playing; the click below pauses playback and
        // clears the selection.
        assertTrue(view.requireViewById<View>(R.id.playerPlayPauseImageButton).isSelected)

        click(R.id.playerPlayPauseImageButton)
        assertFalse(player.isPlaying())
        assertFalse(view.requireViewById<View>(R.id.playerPlayPauseImageButton).isSelected)

        // The next track needs new playback, so the test waits again before reading the title.
        click(R.id.nextImageButton)
        playUntil("the next episode") { player.isPlaying() }
        assertEquals("Épisode 2", text(R.id.playerTrackNameTextView))

        // There is no wait after previous, because only the title is checked, not playback.
        click(R.id.playerPreviousImageButton)
        assertEquals("Épisode 1", text(R.id.playerTrackNameTextView))
    }
}
