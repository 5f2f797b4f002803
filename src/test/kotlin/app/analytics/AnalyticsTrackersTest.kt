package app.analytics

import android.os.Bundle
import app.browse.configServer
import app.browse.stopApp
import app.config2.AppConfigSource
import app.tracking.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Firebase Analytics' client, recording the events logged to it. */
@Implements(FirebaseAnalytics::class)
class FirebaseRecorder {
    companion object {
        val events = mutableListOf<String>()
    }

    @Implementation
    fun logEvent(name: String, params: Bundle?) { events += "$name ${params?.keySet()?.sorted()?.associateWith { params.getString(it) }}" }
}

/**
 * The analytics trackers of the started app: a screen view tracked through the service the screens
 * inject reaches each tracker the app registers, Segment's and Firebase's, with their own properties.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FirebaseRecorder::class])
class AnalyticsTrackersTest {
    private val server = configServer()

    @After
    fun stop() = stopApp(server)

    @Test
    fun aTrackedScreenViewReachesTheSegmentAndFirebaseTrackers() {
        SegmentRecorder.calls.clear()
        FirebaseRecorder.events.clear()

        System.setProperty("config.baseUrl", server.url("/").toString())
        val koin = GlobalContext.get()
        // The Firebase tracker is built with the signed-in user's id, which the sign-in service reads with the configuration.
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        koin.get<AnalyticsTracker>(named("ANALYTICS_EVENT_SERVICE")).trackHomeView()

        // Each tracker adds its own properties to the screen's slug and the platform: the viewer's status, and Firebase's the event's type and the app.
        assertEquals(listOf("screen Replay {connected=false, platformName=AndroidTV, slug=/en-rattrapage, subscribed=false}"), SegmentRecorder.calls)
        assertEquals(
            listOf("Replay {app_name=Tele, app_version=1.15.0, connected=false, eventType=screen, platformName=AndroidTV, slug=/en-rattrapage, subscribed=false}"),
            FirebaseRecorder.events,
        )
    }
}
