package app.playback.controls

import app.browse.startServing
import ade.tv.main.ui.MainActivity
import ade.tv.main.ui.dialog.playerSettings.PlayerSettingsSideDialogFragment
import ade.tv.main.ui.player.PlayerLiveFragment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import app.events.EventBinding
import app.navigation2.ContentStepFactory
import app.player.events.PlayerEventBridge
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.view.JWPlayerView
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.tvaplus.R
import install.PlayerHost
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ottvod.CatalogServer
import ottvod.idleUntil

/**
 * The OTT live player's own controls (NativeControlsView over its JWPlayerView) in the started app: the live screen
 * plays the catalog's ref-42 there, and the web player's stand-in refuses the licence, so the player never gets
 * ready. Everything the web player sends only after a licensed setup (play, time, the item's title, the caption and
 * quality lists) never comes; what the controls and the settings dialog do around that refusal is shown here.
 */
@RunWith(RobolectricTestRunner::class)
class NativeControlsViewTest {
    private val catalog = CatalogServer()
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    @After
    fun stop() {
        stopKoin()
        catalog.close()
        // The player's install host is one a process; each test starts an app of its own.
        PlayerHost.instance = null
    }

    /** Starts the app, opens the live stream's screen and waits for its player's setup to be refused. */
    private fun startLivePlayer(): PlayerFragment {
        catalog.fetchConfig()
        val stream = VideoStreamDto(channelSource = "12", referenceId = "ref-42", channelWhiteLogo = RatioImageDto("https://img/12.png", AspectRatioIdentifier.LARGE))
            .apply { slug = "/tva/en-direct"; uuid = "live-12" }
        host = startServing(mapOf("/tva/en-direct" to stream))
        activity = host.requireActivity() as MainActivity
        host.navController.navigate(ContentStepFactory().forContent(stream).arguments)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as PlayerLiveFragment
        idleUntil("the live player") { screen.childFragmentManager.fragments.singleOrNull()?.view != null }
        val player = screen.childFragmentManager.fragments.single() as PlayerFragment
        idleUntil("the setup's refusal") { player.player.state == PlayerState.ERROR }
        return player
    }

    private fun PlayerFragment.controls() = view!!.requireViewById<JWPlayerView>(R.id.jwPlayerView).requireViewById<View>(R.id.focusHolder).parent as NativeControlsView

    @Test
    fun theControlsStayUpOverTheRefusedPlayerAndTheirPlayWaitsForAReadyPlayer() {
        val player = startLivePlayer()
        val controls = player.controls()
        val playPause = controls.requireViewById<ImageView>(R.id.play_and_pause_button)
        // The controls hide only while playing: after their 3 s they still show play and settings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(playPause.visibility, controls.requireViewById<View>(R.id.settings).visibility))
        assertEquals(R.drawable.ic_player_play, shadowOf(playPause.drawable).createdFromResId)

        // Play reaches the player's web player, which holds it until a licensed setup makes it ready.
        playPause.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = player.player.player as PlayerEventBridge
        @Suppress("UNCHECKED_CAST")
        assertEquals("playerInstance.play(true);", (bridge.core.webPlayerProvider.pendingQueue.owner as List<EventBinding>).last().name)
        assertEquals(PlayerState.ERROR, bridge.state)
    }

    @Test
    fun theSettingsKeyOpensThePlayerSettingsOverThePlayerWithNoCaptionsOrQualitiesToChoose() {
        val player = startLivePlayer()
        val settings = player.controls().requireViewById<View>(R.id.settings)
        // The remote's arrows bring focus to the settings button; its center key opens the dialog.
        settings.requestFocus()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.playerSettingsDialog, host.navController.currentDestination?.id)

        // It reads the live player's tracks: none before the web player's caption and quality lists, so both lists stay hidden.
        val dialog = host.childFragmentManager.fragments.last() as PlayerSettingsSideDialogFragment
        assertEquals(-1 to emptyList<Any>(), dialog.viewModel.alternateLiveData.value)
        assertEquals(listOf(View.GONE, View.GONE), listOf(dialog.binding.recyclerViewTop.visibility, dialog.binding.recyclerViewBottom.visibility))

        // Back closes it over the player, which it no longer listens to.
        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.playerLiveFragment, host.navController.currentDestination?.id)
        assertEquals(false, player.player.player!!.removeEventListener(EventType.LEVELS, dialog))
    }
}
