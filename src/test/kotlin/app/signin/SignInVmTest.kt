/*
 * Drives SignInVm against a local mock auth server. The connect config points the auth service at
 * the server, and two queued replies answer the device-code request and then the token poll. The
 * test observes the view model's user code, activation URL and events, starts the flow with
 * reloadAuthData, and pumps the main looper until SecondaryDestination is emitted or ten seconds
 * pass. It then checks the session uuid against the claim in the id token.
 */
package app.signin

import android.app.Application
import android.os.Looper
import android.util.Base64
import app.browse.configOf
import app.browse.ottAuthService
import app.config2.ConnectConfigDto
import app.navigation.SecondaryDestination
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodel.ViewEvent
import webauth.WebAuthUrlUseCase

/**
 * The sign-in screen's view model: it shows the activation URL from the configuration and the
 * device's user code, polls the token, and once the service reports the sign-in it moves on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInVmTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun showsTheActivationUrlAndCodeThenMovesOnOnceSignedIn() {
        val connect = ConnectConfigDto(url = server.url("/").toString(), clientId = "tv", urlAndroidTV = "http://tv/activate")
        val config = configOf("getLocaleConfig" to connect)
        val service = ottAuthService(config)
        // Builds a dot-joined, JWT-shaped token: an unpadded base64url header and payload, then a
        // literal signature part. Only the payload's custom:idQUB value, u1, is checked later, as
        // the session uuid.
        val idToken = listOf("""{"alg":"none"}""", """{"custom:idQUB":"u1"}""")
            .joinToString(".", postfix = ".sig") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        // MockWebServer replies in queue order, so this reply serves the device-code request and
        // the next one serves the token poll.
        server.enqueue(MockResponse().setBody("""{"device_code":"D1","user_code":"AB12","verification_url":"http://x","interval":1}"""))
        server.enqueue(MockResponse().setBody("""{"access_token":"A","refresh_token":"R","id_token":"$idToken"}"""))

        val viewModel = SignInVm(service, WebAuthUrlUseCase(config))
        val codes = mutableListOf<String>()
        val urls = mutableListOf<String>()
        val events = mutableListOf<ViewEvent?>()
        viewModel.userCodeLiveData.observeForever { codes += it }
        viewModel.authUrlLiveData.observeForever { urls += it }
        viewModel.events.observeForever { events += it }

        viewModel.reloadAuthData()
        val deadline = System.currentTimeMillis() + 10_000
        // Each round idles the Robolectric main looper so posted LiveData updates reach the
        // observers, then sleeps 20 ms. The deadline turns a hang into a failure that lists the
        // codes and events seen so far.
        while (SecondaryDestination !in events) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "not signed in: $codes $events" }
            Thread.sleep(20)
        }
        assertEquals("AB12", codes.last())
        // Only one URL is expected, the config's urlAndroidTV, and not the verification_url from
        // the server reply.
        assertEquals(listOf("http://tv/activate"), urls)
        assertEquals("u1", service.userSession?.uuid)
    }
}
