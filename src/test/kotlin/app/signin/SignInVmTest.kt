package app.signin

import android.app.Application
import android.content.Context
import android.os.Looper
import android.util.Base64
import app.auth.OAuthServiceFactory
import app.auth.OttAuthenticationService
import app.auth.OttOAuthFlow
import app.auth2.AuthApi
import app.auth2.RetrofitFactory
import app.config2.AppConfigSource
import app.config2.ConnectConfigDto
import app.navigation.SecondaryDestination
import app.oauth.OAuthService
import app.prefs.SharedPreferencesStore
import app.socket.TimberLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodel.ViewEvent
import webauth.WebAuthUrlUseCase
import java.lang.reflect.Proxy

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
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
            if (m.name == "getLocaleConfig") connect else throw UnsupportedOperationException(m.name)
        } as AppConfigSource
        val agent = object : TextBuilder { override fun build() = "tv-test" }
        val json = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val moshi = object : MoshiBuilder { override fun build() = json }
        val api = RetrofitFactory(config, agent, moshi).getRetrofit().create(AuthApi::class.java)
        val oauth = OAuthService(OAuthServiceFactory(connect, agent), "tv", null, null, null, "code", agent.build(), null, null)
        val flow = OttOAuthFlow(api, config, OkHttpClient(), TimberLogger(), oauth, agent)
        val store = SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
        val service = OttAuthenticationService(flow, store, json, TimberLogger(), false)
        val idToken = listOf("""{"alg":"none"}""", """{"custom:idQUB":"u1"}""")
            .joinToString(".", postfix = ".sig") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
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
        while (SecondaryDestination !in events) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "not signed in: $codes $events" }
            Thread.sleep(20)
        }
        assertEquals("AB12", codes.last())
        assertEquals(listOf("http://tv/activate"), urls)
        assertEquals("u1", service.userSession?.uuid)
    }
}
