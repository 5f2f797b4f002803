/*
 * Drives a ChannelsSocketService through hand-written fakes: a ChannelSubscriptionManager that
 * records added channels, outgoing notifications and the listener it is given, a ContentSyncer
 * that counts syncs, a SessionStore built as a dynamic proxy around a replaying login flow, and a
 * served socket configuration. The single test follows the service from construction through
 * subscription and an outgoing start-video request. It then covers incoming events handed to a
 * registered ContentCallback and a token sync triggered by a logged-out emission on the main
 * looper.
 */
package channels

import android.app.Application
import app.auth.session.SessionStore
import app.browse.configOf
import app.callback3.ContentCallback
import app.callback3.WebEventListener
import app.config2.SocketConfigDto
import app.sync.ContentSyncer
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ul.channels.ChannelSubscriptionManager
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelsSocketServiceTest {

    /**
     * Each notifyChannelChanged call is stored as one string of channel id, fields and videos, so
     * a whole outgoing message can be compared at once.
     */
    private val sent = mutableListOf<String>()
    /**
     * Collects every id passed to addChannels in call order, nulls included.
     */
    private val added = mutableListOf<String?>()
    /**
     * Holds the listener the service registers, so the test can push events into it as if they
     * came from the socket.
     */
    private var callback: WebEventListener? = null
    private val sockets = object : ChannelSubscriptionManager {
        override fun addChannels(vararg channelsToAdd: String?) { added += channelsToAdd }
        override fun removeChannel(channelId: String) {}
        override fun refreshChannels() {}
        override fun setSubscriptionCallback(callback: WebEventListener) { this@ChannelsSocketServiceTest.callback = callback }
        override fun notifyChannelChanged(channelId: String, updatedFields: JSONObject, videos: List<JSONObject>?) {
            sent += "$channelId $updatedFields $videos"
        }
    }
    private var syncs = 0
    private val tokens = object : ContentSyncer { override suspend fun sync() { syncs++ } }
    /**
     * replay = 1 keeps the last login state, so a collector that starts after tryEmit still
     * receives it.
     */
    private val loggedIn = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * Answers only getLoggedIn (the flow) and isLoggedIn (false); any other SessionStore method
     * throws, so a test that reaches one fails and names that method.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) { "getLoggedIn" -> loggedIn; "isLoggedIn" -> false; else -> throw UnsupportedOperationException(m.name) }
    } as SessionStore
    /**
     * The tele and music keys map to channel ids, and the test expects them subscribed in that
     * order.
     */
    private val config = configOf("getSocketConfig" to SocketConfigDto("http://localhost", "token", mapOf("tele" to "tele-1", "music" to "music-1")))

    /** Subscribes to the configured channels, sends a start-video request on the tele channel, hands an incoming one to the listener, and renews the socket token while logged out. */
    @Test
    fun subscribesSendsAndDispatchesChannelEvents() {
        val service = ChannelsSocketService(sockets, tokens, session, config)
        // Constructing the service and calling clearPermissions is enough to subscribe to both
        // configured ids and to register the service itself as the listener.
        service.clearPermissions()
        assertEquals(listOf("tele-1", "music-1"), added)
        assertEquals(service, callback)

        // The event name fills the channelId slot, only the tele channel's id is targeted in the
        // fields, and the permissions and owner travel as a single video entry.
        service.requestChannelPermissions(listOf("premium"), ContentOwnerEnum.TVA, service.getSessionId())
        assertEquals("""other_device_start_video {"channels":["tele-1"]} [{"permissions":["premium"],"owner":"TVA"}]""", sent.single())

        val received = mutableListOf<String>()
        service.registerListener(object : ContentCallback {
            override fun onContentReady(contentId: String, listId: List<String>, provider: ContentOwnerEnum?) {
                received += "$contentId $listId $provider"
            }
        })
        // The event name arrives as the content id, the permissions as the id list and the owner
        // as the provider; an owner string matching no constant becomes null, and missing
        // permissions become an empty list.
        callback!!.onEvent("other_device_start_video", JSONObject("""{"owner":"VRAI","permissions":["a","b"]}"""))
        callback!!.onEvent("other_device_start_video", JSONObject("""{"owner":"nobody"}"""))
        assertEquals(listOf("other_device_start_video [a, b] VRAI", "other_device_start_video [] null"), received)

        // Drains startup work first, so the sync count taken next is not raised by it and only the
        // logged-out emission adds one.
        ShadowLooper.idleMainLooper()
        val before = syncs
        loggedIn.tryEmit(false)
        ShadowLooper.idleMainLooper()
        assertEquals(before + 1, syncs)
    }
}
