/*
 * Tests the base session manager's storage and subscription rules, and how the token authenticator
 * handles 401 answers, over shared preferences and a mock server. Sessions keeps the base
 * manager's storage and rules and records refresh and revoke calls. The authenticator tests queue
 * 401s followed by successes and inspect the retried requests' headers. One test checks that a
 * refresh failing on a closed port leaves no interrupt on the thread. The region test contrasts a
 * signed-out session with a signed-in one.
 */
package app.auth

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Base64
import app.auth.session.BaseSessionManager
import app.prefs.SharedPreferencesStore
import app.browse.configOf
import app.browse.ottAuthService
import app.config2.ConnectConfigDto
import app.socket.TimberLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.PreferencesStore
import preferences.isConnected
import app.region2.UserRegionSaver
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum
import kotlinx.coroutines.runBlocking
import user.region.UpdateAndSaveUserRegionUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionAndTokenTest {
    /**
     * One preferences file serves every Sessions built in a test, so a new instance sees what an
     * earlier one saved.
     */
    private val store = SharedPreferencesStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
    )
    private val server = MockWebServer().apply { start() }
    /**
     * An unsigned JWT whose groups claim is "premium, sports"; the subscription checks below read
     * it.
     */
    private val idToken = listOf("""{"alg":"none"}""", """{"sub":"u1","groups":"premium, sports"}""")
        .joinToString(".", postfix = ".sig") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }

    /** The session manager's own storage and rules, with the sign-in service's calls recorded. */
    private class Sessions(store: PreferencesStore) :
        BaseSessionManager(store, Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()) {
        /**
         * refreshAccessToken and revokeSession append here in call order.
         */
        val calls = mutableListOf<String>()
        override val loginUri: Uri? = null
        override val logoutUri: Uri? = null
        override fun buildAuthUrl(additionalParams: Map<String, String>): String? = null
        /**
         * Signed-in state is read from the stored properties, which saving a session and signing
         * out update.
         */
        override fun isLoggedIn() = propertiesService.isConnected()
        override suspend fun exchangeCode(code: String?) {}
        override suspend fun refreshAccessToken() { calls += "refresh" }
        override suspend fun revokeSession() { calls += "revoke" }
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun savedSessionIsRestoredWithItsTokensAndSubscriptionsAndSignOutClearsIt() {
        Sessions(store).saveUserSession("access", "refresh", idToken, "u1")
        val restored = Sessions(store)
        assertEquals(idToken, restored.userSession?.idToken)
        assertEquals("refresh", restored.userSession?.refreshToken)
        assertTrue(store.isConnected())
        // Premium matches premium whatever the case and the space after the comma. An empty list
        // matches, and music is in no group.
        assertTrue(restored.hasAnySubscription(listOf("Premium")))
        assertTrue(restored.hasAnySubscription(emptyList()))
        assertFalse(restored.hasAnySubscription(listOf("music")))

        restored.signOut()
        assertNull(Sessions(store).userSession)
        assertFalse(store.isConnected())
    }

    /**
     * Makes one GET to /v1/home through a client whose authenticator handles 401s, and returns the
     * final status code.
     */
    private fun call(sessions: Sessions, guestMode: Boolean) =
        OkHttpClient.Builder().authenticator(TokenAuthenticator(sessions, TimberLogger(), guestMode)).build()
            .newCall(Request.Builder().url(server.url("/v1/home")).build()).execute().code

    @Test
    fun unauthorizedCallIsRenewedAndRetriedWithTheIdToken() {
        val sessions = Sessions(store).apply { saveUserSession("access", "refresh", idToken, "u1") }
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse())
        // A 401 then a 200. With a refresh token present, the authenticator calls revokeSession,
        // not refreshAccessToken, then retries once.
        assertEquals(200, call(sessions, guestMode = true))
        assertEquals(listOf("revoke"), sessions.calls)
        server.takeRequest()
        val retry = server.takeRequest()
        // The retry carries the id token as its bearer and a RetryCount of 1.
        assertEquals("Bearer $idToken", retry.getHeader("Authorization"))
        assertEquals("1", retry.getHeader("RetryCount"))

        // A guest session (no refresh token) is renewed by a new guest login instead.
        val guest = Sessions(store).apply { saveUserSession(accessToken = "guest") }
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse())
        assertEquals(200, call(guest, guestMode = true))
        assertEquals(listOf("refresh"), guest.calls)
        // The first request is the one answered 401. The retry's bearer is the guest's access
        // token.
        assertEquals("Bearer guest", server.run { takeRequest(); takeRequest() }.getHeader("Authorization"))
    }

    @Test
    fun aRefreshThatFailsOnTheNetworkLeavesTheThreadForTheRetry() {
        // A port nothing listens on: the token call fails with an I/O error.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        // The port from ServerSocket(0) is closed once use returns, so connections to it are
        // refused.
        val connect = ConnectConfigDto(url = "http://127.0.0.1:$closed/", clientId = "tv", tokenEndpoint = "api/token")
        // runBlocking would rethrow any exception, so the failed refresh must return normally
        // here.
        runBlocking { ottAuthService(configOf("getLocaleConfig" to connect)).refreshAndUpdateToken("refresh") }
        // The authenticator retries the 401 on this same thread: an interrupt left on it fails that call.
        assertFalse(Thread.interrupted())
    }

    @Test
    fun retriesStopAfterFiveAndTheSessionIsDropped() {
        val sessions = Sessions(store).apply { saveUserSession("access", "refresh", idToken, "u1") }
        // Seven 401s are queued, but only six requests reach the server: the first call and five
        // retries. After that the authenticator returns the 401 and the session is dropped.
        repeat(7) { server.enqueue(MockResponse().setResponseCode(401)) }
        assertEquals(401, call(sessions, guestMode = false))
        assertEquals(6, server.requestCount)
        assertNull(sessions.userSession)
        assertFalse(store.isConnected())
    }

    @Test
    fun regionOfASignedOutUserIsSavedForItsIdAndKeptInTheSession() {
        // An access token with no refresh token counts as signed out here, and uuid u2 is the id
        // the region is saved for.
        val sessions = Sessions(store).apply { saveUserSession("guest", idToken = "", uuid = "u2") }
        val saved = mutableListOf<Pair<String, UserRegionEnum>>()
        val saver = object : UserRegionSaver {
            override suspend fun saveRegion(userId: String, userRegionEnum: UserRegionEnum) =
                CommonResult.success(userRegionEnum).also { saved += userId to userRegionEnum }
        }
        runBlocking { UpdateAndSaveUserRegionUseCase(saver, sessions).updateRegion(UserRegionEnum.ESTRIE) }
        assertEquals(listOf("u2" to UserRegionEnum.ESTRIE), saved)
        // A fresh Sessions reads the region back from preferences, so the update was persisted and
        // not only held in memory.
        assertEquals(5, Sessions(store).userSession?.userRegion)
        assertEquals("u2", Sessions(store).userSession?.uuid)

        // A signed-in user's region is kept in the session without being saved for an id.
        sessions.saveUserSession("access", "refresh", idToken, "u1")
        runBlocking { UpdateAndSaveUserRegionUseCase(saver, sessions).updateRegion(UserRegionEnum.ABITIBI) }
        // Still one save: the signed-in update did not reach the saver, yet the stored region
        // changed to 8.
        assertEquals(1, saved.size)
        assertEquals(8, Sessions(store).userSession?.userRegion)
    }
}
