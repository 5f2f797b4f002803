/*
 * Runs the sign-in service's device-code flow against a local mock server. The server answers
 * three queued responses in order: the device code, a 400 authorization_pending, then the tokens.
 * The test checks the device request's path, form body and user agent. It then checks that the
 * first poll surfaces the pending error and the second yields the refresh token. Finally it checks
 * that the session is stored, so a fresh service built over the same config restores it.
 */
package app.auth

import android.app.Application
import android.util.Base64
import app.browse.configOf
import app.browse.ottAuthService
import app.config2.ConnectConfigDto
import com.sydarix.qub.common.Status
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceSignInTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    /**
     * An unsigned JWT whose payload claims custom:idQUB u1, each part base64url-encoded without
     * padding, with a placeholder signature. The uuid u1 asserted at the end matches this claim.
     */
    private val idToken = listOf("""{"alg":"none"}""", """{"custom:idQUB":"u1"}""")
        .joinToString(".", postfix = ".sig") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }

    /** Device code asked for, user code shown, token polled until granted, session stored. */
    @Test
    fun deviceCodeIsRequestedThenTokenPolledUntilGrantedAndSessionStored() = runBlocking {
        // tokenEndpoint is api/token, and the device-code request goes to api/device on the same
        // server.
        val connect = ConnectConfigDto(url = server.url("/").toString(), clientId = "tv", tokenEndpoint = "api/token")
        // The app's configuration as the flow reads it: only its Connect section.
        val config = configOf("getLocaleConfig" to connect)
        val service = ottAuthService(config)

        // The server gives an interval of 1, but the test calls checkAuthState twice itself rather
        // than waiting.
        server.enqueue(MockResponse().setBody("""{"device_code":"D1","user_code":"AB12","verification_url":"http://tv/activate","interval":1}"""))
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error":"authorization_pending"}"""))
        server.enqueue(MockResponse().setBody("""{"access_token":"A","refresh_token":"R","id_token":"$idToken"}"""))

        val authData = service.fetchAuthData().data!!
        assertEquals("AB12", authData.userCode)
        // takeRequest returns requests in arrival order, so this is the device-code call.
        val device = server.takeRequest()
        assertEquals("/api/device", device.path)
        assertEquals("client_id=tv", device.body.readUtf8())
        assertEquals("tv-test", device.getHeader("User-Agent"))

        val pending = service.checkAuthState(authData)
        assertEquals(Status.ERROR, pending.status)
        // A pending poll comes back as an ERROR result whose message is the raw error body.
        assertEquals("""{"error":"authorization_pending"}""", pending.exception?.message)
        val granted = service.checkAuthState(authData)
        assertEquals("R", granted.data?.refreshToken)
        // Both polls send the same form body with device code D1.
        repeat(2) {
            val poll = server.takeRequest()
            assertEquals("/api/token", poll.path)
            assertEquals("client_id=tv&device_code=D1&grant_type=device_flow", poll.body.readUtf8())
        }
        assertEquals(listOf("u1"), service.getUserSessions().map { it.uuid })
        // A new service over the same preferences file reads the stored session back.
        val restored = ottAuthService(config).userSession
        assertEquals("R", restored?.refreshToken)
        assertEquals("u1", restored?.uuid)
    }
}
