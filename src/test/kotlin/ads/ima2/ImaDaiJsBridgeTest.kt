/*
 * Tests ImaDaiJsBridge and ImaVideoStreamPlayer with real dispatchers that all share one Handler
 * on the main looper. A hand-made LifecycleOwner lets the tests set the lifecycle state directly.
 * After bridge calls, the tests idle the main looper so that work posted to that handler has run
 * before the checks. The lifecycle test counts the registry's observers around init, and it still
 * reads the controller's loader after destroy. The stream player's commands are a reflective proxy
 * that records method names.
 */
package ads.ima2

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ads.vast.JsonMapper
import app.events.PlaybackCommands
import app.events2.AdEventDispatcher
import app.events2.PlaybackEventHandler
import app.events2.PlaylistEventDispatcher
import app.events2.SetupEventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import playlist.PlaylistAdapter
import webview.PlayerWebView

/**
 * The page script's DAI plug-in: init builds a stream controller tied to the screen's lifecycle (a pause outside an
 * ad break leaves its ad reporting on); destroy releases it. The stream manager's pause pauses the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImaDaiJsBridgeTest {
    /**
     * createUnsafe skips LifecycleRegistry's main-thread checks, so the test can set the state
     * without them.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Every collaborator shares one main-looper Handler and one PlayerWebView. Each call builds
     * new instances, except the lifecycle owner, which all bridges in a test share.
     */
    private fun newBridge(): ImaDaiJsBridge {
        val context = RuntimeEnvironment.getApplication()
        val handler = Handler(Looper.getMainLooper())
        val webView = PlayerWebView(context)
        val playlist = PlaylistEventDispatcher(handler)
        return ImaDaiJsBridge(
            FrameLayout(context), webView, handler, context, owner.lifecycle, null, null,
            PlaybackEventHandler(handler, playlist, AdEventDispatcher(handler)), playlist,
            com.airbnb.lottie.animation.content.c_2(8), PlaylistAdapter(ArrayList<Any>(), handler, webView),
            JsonMapper(0), SetupEventDispatcher(handler)
        )
    }

    @Test
    fun initBuildsAControllerOnTheLifecycleAndDestroyReleasesIt() {
        owner.registry.currentState = Lifecycle.State.RESUMED
        val bridge = newBridge()
        // This baseline count lets the test assert that init adds exactly one observer.
        val observers = owner.registry.observerCount

        bridge.init()
        shadowOf(Looper.getMainLooper()).idle()
        // Held in a local so that its loader can still be checked after destroy clears the
        // bridge's field.
        val controller = bridge.adsStreamHolder
        assertNotNull(controller.adsLoader)
        assertEquals(observers + 1, owner.registry.observerCount)

        // Going from RESUMED to STARTED is a pause with no ad break running, so ad reporting must
        // stay enabled.
        owner.registry.currentState = Lifecycle.State.STARTED
        assertEquals(true, controller.adEventTracker.enabled)

        bridge.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(bridge.adsStreamHolder)
        assertNull(controller.adsLoader)
    }

    @Test
    fun pauseAndResumeBeforeInitDoNothing() {
        val bridge = newBridge()

        // With no controller built yet, pause and resume must not create one.
        bridge.pauseAd(true)
        bridge.resumeAd()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(bridge.adsStreamHolder)
    }

    @Test
    fun theStreamManagersPauseAsksThePlayerToPause() {
        val context = RuntimeEnvironment.getApplication()
        val handler = Handler(Looper.getMainLooper())
        val calls = mutableListOf<String>()
        // Records the name of each PlaybackCommands method called and returns null, so pause
        // should be the only name recorded.
        val commands = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackCommands::class.java)) { _, method, _ ->
            calls.add(method.name).let { null }
        } as PlaybackCommands
        val playlist = PlaylistEventDispatcher(handler)
        val player = ImaVideoStreamPlayer(
            ArrayList(), null, PlaylistAdapter(ArrayList<Any>(), handler, PlayerWebView(context)), playlist, playlist, commands
        )

        player.pause()

        assertEquals(listOf("pause"), calls)
    }
}
