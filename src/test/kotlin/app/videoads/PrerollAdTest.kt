/*
 * Checks the pre-roll ad tag that VideoAdUrlBuilder fills from the ad template, and the dialog
 * that requests it. The first test builds the tag directly, with a fixed clock and viewer id. The
 * second starts the real app, serves it a configuration carrying an ad section, and takes the
 * builder from the app's Koin. The third starts its own Koin with that builder and a recording
 * logger, then shows the dialog on a Robolectric activity and drains the main looper. Koin's
 * global context is shared across tests and is stopped after each one. In the second test,
 * config.baseUrl must be set before the configuration is fetched.
 */
package app.videoads

import ade.tv.main.App
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.browse.configOf
import app.browse.onlineConfig
import app.browse.stopApp
import app.config2.AppConfigSource
import app.prefs.SharedPreferencesStore
import app.util3.PropertiesHolder
import app.config2.AdConfigDto
import app.socket.TimberLogger
import clock.Clock
import com.sydarix.qub.common.media.dto.TypologyEnum
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pre-roll dialog: its ad tag, filled from the configured template, and its close when the ad service serves no ad. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrerollAdTest {
    /**
     * The template has five %s slots, and the first test shows the order they are filled in. For
     * unit "unitA" and slug "balados/show/episode-1", that gives iu=unitA, name=balados/episode-1
     * (the AUDIO unit name plus the slug's last segment), url=the content base plus the slug,
     * t=1234 and cust=the encoded targeting. Only AUDIO has a unit name here.
     */
    private val ads = AdConfigDto(
        unitNames = mapOf("AUDIO" to "balados"),
        videoAdBaseUrl = "https://localhost/ads?iu=%s&name=%s&url=%s&t=%s&cust=%s",
        radioBaseUrlParam = "https://localhost/content/",
    )

    /**
     * Clears the Koin context, whether the app started it or the test did, so the next test can
     * start a fresh one.
     */
    @After
    fun stop() = stopKoin()

    /**
     * The fixed clock makes t=1234 and the lambda makes ppid=anon-1. The ads are served from the
     * "getAppStyles" entry of the test configuration.
     */
    private fun builder(ads: AdConfigDto) = VideoAdUrlBuilder(
        configOf("getAppStyles" to ads),
        TimberLogger(),
        object : Clock { override fun currentTimeMillis() = 1234L },
        { "anon-1" },
        // The app's targeting, for a viewer who has not signed in.
        PropertiesHolder(SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("preroll", Context.MODE_PRIVATE))),
    )

    @Test
    fun podcastAdTagCarriesUnitNameEpisodeContentUrlTimeTargetingAndPpid() {
        val url = builder(ads).buildAdUrl(VideoAdParameters("balados/show/episode-1", TypologyEnum.AUDIO, "unitA"))

        // Only the part up to cust= is compared exactly. The targeting after it is compared as a
        // set, so the order of its pairs is not tested.
        val prefix = "https://localhost/ads?iu=unitA&name=balados/episode-1&url=https://localhost/content/balados/show/episode-1&t=1234&cust="
        assertEquals(prefix, url.substringBefore("cust=") + "cust=")
        // The viewer id is the tag's last parameter, the text from its last '&' onwards.
        assertEquals("&ppid=anon-1", url.substring(url.lastIndexOf('&')))
        // The targeting pairs travel joined by '&' inside one encoded value, so the value is
        // decoded before it is split. The trailing ppid is cut off first.
        val cust = Uri.decode(url.substringAfter("cust=").substringBeforeLast("&ppid=")).split("&").toSet()
        assertEquals(setOf("qub=radio", "balado=episode-1", "ssostatus=anonymous"), cust)

        // A typology with no ad name gives no tag, and the dialog closes at once.
        assertEquals("", builder(ads).buildAdUrl(VideoAdParameters("x", TypologyEnum.VIDEO, "unitA")))
    }

    /** In the started app, with the ads' section served, the pre-roll tag carries the app's targeting: a viewer not signed in is anonymous. */
    @Test
    @Config(application = App::class)
    fun theStartedAppsPrerollTagCarriesTheViewersSignInStatus() {
        // Replaces the served configuration's "mediaPlayer" key with the ad object followed by
        // that same key again, so the JSON stays valid and the ad becomes a sibling entry. This
        // section has no content base, and only the targeting is asserted.
        val section = "\"ad\": {\"videoAdBaseUrl\": \"${ads.videoAdBaseUrl}\", \"unitNames\": {\"AUDIO\": \"balados\"}}, \"mediaPlayer\":"
        // Only one response is queued, enough for the single fetch below.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody(onlineConfig().replace("\"mediaPlayer\":", section))) }
        // Must come before fetchConfig, so the configuration source reads from this server.
        System.setProperty("config.baseUrl", server.url("/").toString())
        val koin = GlobalContext.get()
        // Blocks until the fetch ends, so the builder below sees the served ad section.
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }

        val url = koin.get<VideoAdUrlBuilder>().buildAdUrl(VideoAdParameters("balados/show/episode-1", TypologyEnum.AUDIO, "unitA"))
        // Only the built string is needed after this point, so the app and server are stopped
        // before asserting.
        stopApp(server)

        val cust = Uri.decode(url.substringAfter("cust=").substringBeforeLast("&ppid=")).split("&").toSet()
        assertEquals(setOf("qub=radio", "balado=episode-1", "ssostatus=anonymous"), cust)
    }

    @Test
    fun prerollDialogRequestsTheAdAndClosesThenPlaybackGoesOnWhenNoAdIsServed() {
        // Receives debug messages only, in the order they are logged.
        val logs = mutableListOf<String>()
        val logger = object : Logger2 {
            override fun logError(t: Throwable) {}
            override fun logErrorWithMessage(t: Throwable, message: String, vararg args: Any?) {}
            override fun logWarning(t: Throwable) {}
            override fun logInfo(message: String, vararg args: Any?) {}
            override fun logDebug(message: String, vararg args: Any?) { logs += message }
            override fun logVerbose(message: String, vararg args: Any?) {}
        }
        // The builder is a factory, so each lookup gets a new one over the test's ads; the logger
        // is a single instance.
        startKoin { modules(module { factory { builder(ads) }; single<Logger2> { logger } }) }
        // setup() takes the activity through create, start, resume and visible, so a dialog
        // fragment can be shown on it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var continued = false

        // The trailing lambda is the continuation; the test expects it to have run once the dialog
        // is closed.
        VideoDialogLauncher.show(activity, VideoAdParameters("balados/show/episode-1", TypologyEnum.AUDIO, "unitA")) {
            continued = true
        }
        // Runs the queued main-thread work: showing the dialog, loading the ad, the error and the
        // close.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, continued)
        assertNull(activity.supportFragmentManager.findFragmentByTag("PubVideoDialogFragment"))
        // The first debug message is the load, prefix-checked up to the unit slot of the tag.
        assertEquals(true, logs.first().startsWith("ImaVideoAds: loading https://localhost/ads?iu=unitA"))
        // The last debug message must be the ad error, which is logged before the dialog closes.
        assertEquals("ImaVideoAds: ad error: No ad served", logs.last())
    }
}
