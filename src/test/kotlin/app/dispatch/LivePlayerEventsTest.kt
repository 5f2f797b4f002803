package app.dispatch

import app.browse.startServing
import ads.ima2.ImaDaiJsBridge
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.auth.session.SessionStore
import app.browse.onlineConfig
import app.config2.AppConfigSource
import com.jwplayer.pub.api.PlayerState
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.VideoStreamNavigationActions
import install.PlayerHost
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ottvod.idleUntil

/**
 * The live players of the started app, on channel 12, which asks for ads: the configuration served here gives the ads'
 * base URL, the catalog the channel's stream. Each player sets the JW player up with the stream; the web player's
 * stand-in refuses the licence, so the players' events end at the setup's error, which reaches the player's state (the
 * OTT live screen's record of it is in PlayerScreensTest). The IMA ad request is the web player's to make (through the
 * IMA bridge, once it is set up and plays), which the licence check keeps from happening: what the app does for ads
 * before that goes with the setup.
 */
@RunWith(RobolectricTestRunner::class)
class LivePlayerEventsTest {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/configurations/") -> MockResponse().setBody(onlineConfig().replace("http://127.0.0.1/", url("/").toString())
                    .replace("\"mediaPlayer\": {", "\"mediaPlayer\": {\"adsBaseUrl\": \"https://ads.example/ads?iu=%s%s&correlator=%s&ttid=%s&cust_params=%s\", "))
                request.path == "/playback/accounts/bc/videos/ref:ref-12" -> MockResponse().setBody(
                    """{"id":"6312","name":"Canal 12","duration":0,"sources":[{"type":"application/x-mpegURL","src":"${url("/live/12.m3u8")}"}]}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        start()
        System.setProperty("catalog.baseUrl", url("/playback/").toString())
        System.setProperty("config.baseUrl", url("/").toString())
    }
    private val channel = VideoStreamDto(channelSource = "12", referenceId = "ref-12", shouldShowAds = true, channelWhiteLogo = RatioImageDto("https://img/12.png", AspectRatioIdentifier.LARGE))
        .apply { slug = "/tva/en-direct"; setAdContext(mapOf("ad_unit_mobile" to "/123/tvaplus")) }

    private val streamScreen = VideoStreamNavigationActions.factory.create("/tva/en-direct", AnalyticsDto("content", "x"))

    @After
    fun stop() {
        stopKoin()
        PlayerHost.instance = null
        System.clearProperty("catalog.baseUrl")
        System.clearProperty("config.baseUrl")
        server.shutdown()
    }

    /** Opens [link] in the started app, the channel served for its slug, until its player's setup is refused. */
    private fun openUntilRefused(link: NavDirections, signedIn: Boolean = false): JWVideoPlayerFragment {
        runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
        if (signedIn) GlobalContext.get().get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")).saveUserSession(accessToken = "token-1", idToken = "id-1")
        val host = startServing(mapOf("/tva/en-direct" to channel))
        host.navController.navigate(link)
        shadowOf(Looper.getMainLooper()).idle()
        val screen: Fragment = host.childFragmentManager.primaryNavigationFragment!!
        idleUntil("the live player") { screen.childFragmentManager.fragments.isNotEmpty() }
        val player = screen.childFragmentManager.fragments.single() as JWVideoPlayerFragment
        // The web player's refusal (a setup error) is the player's last event: its state tracker holds it.
        idleUntil("the setup's error") { player.bridge.playbackState.state == PlayerState.ERROR }
        return player
    }

    private val JWVideoPlayerFragment.bridge get() = binding!!.jwPlayerView.player

    /** The setup the player sent the web player, and which it refused. */
    private fun JWVideoPlayerFragment.setup() = JSONObject(
        shadowOf(bridge.core.webView).lastEvaluatedJavascript.removePrefix("playerInstance.setup(").substringBefore(");"))

    @Test
    fun theStreamScreensPlayerSendsTheChannelsPreRollTagWithItsSetupAndItsRefusalReachesThePlayersState() {
        val player = openUntilRefused(streamScreen)

        val item = player.setup().getJSONArray("playlist").getJSONObject(0)
        assertEquals(server.url("/live/12.m3u8").toString(), item.getString("file"))
        // The pre-roll's tag: the configuration's ads URL with the channel's ad unit, the catalog video's id and the viewer's id.
        val preRoll = item.getJSONArray("adschedule").getJSONObject(0)
        assertEquals("pre", preRoll.getString("offset"))
        val tag = preRoll.getString("tag")
        assertTrue(tag, tag.startsWith("https://ads.example/ads?iu=/123/tvaplus&correlator="))
        assertTrue(tag, "&ttid=6312&cust_params=" in tag && tag.endsWith("&ppid=" + player.viewModel.ppid()))
        // The app's player controller reads the tracker's state; the player never gets ready.
        assertEquals(listOf(PlayerState.ERROR, false), listOf(player.player.state, player.player.isReady))
    }

    /** A signed-in viewer's live stream gets its ads in the stream (IMA DAI): the DAI plug-in takes the app's IMA settings at setup. */
    @Test
    fun aSignedInViewersStreamIsSetUpForInStreamAdsWithTheAppsImaSettings() {
        val player = openUntilRefused(streamScreen, signedIn = true)

        val dai = player.setup().getJSONArray("playlist").getJSONObject(0).getJSONObject("imaDaiSettings")
        assertEquals("HLS", dai.getString("streamType"))
        val settings = (shadowOf(player.bridge.core.webView).getJavascriptInterface("DaiNativePlugin") as ImaDaiJsBridge).sdkSettings
        assertEquals(listOf("fr", player.viewModel.ppid()), listOf(settings.language, settings.ppid))
    }
}
