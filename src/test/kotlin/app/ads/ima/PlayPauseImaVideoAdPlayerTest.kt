/*
 * Drives a Brightcove IMA ad player through the play-pause wrapper over a focusable container. The
 * wrapper's ad display container uses that same container. Playing an ad moves focus to it, and
 * two clicks pause and then resume the same ad.
 */
package app.ads.ima

import android.app.Application
import android.widget.FrameLayout
import com.brightcove.ima.GoogleIMAVideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A click on the ad container pauses a playing ad and plays a paused one; a playing ad takes the focus. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayPauseImaVideoAdPlayerTest {

    @Test
    fun clickTogglesTheCurrentAdAndPlayTakesFocus() {
        // isFocusableInTouchMode lets the container take focus while the window is in touch mode,
        // which the focus assert needs.
        val container = FrameLayout(RuntimeEnvironment.getApplication()).apply { isFocusableInTouchMode = true }
        val factory = PlayPauseImaVideoAdPlayer(container)
        val player = GoogleIMAVideoAdPlayer()
        val adDisplayContainer = factory.createAdDisplayContainer(player)
        assertSame(container, adDisplayContainer.adContainer)

        val ad = AdMediaInfo()
        player.playAd(ad)
        assertTrue(container.isFocused)

        container.performClick()
        assertFalse(player.isPlaying)
        // Pausing keeps the current ad, so the second click resumes that same ad.
        assertSame(ad, player.currentAdMediaInfo)

        container.performClick()
        assertTrue(player.isPlaying)
    }
}
