package app.welcomeback

import android.app.Application
import android.content.Context
import android.util.Base64
import android.widget.FrameLayout
import android.widget.TextView
import app.auth.OAuthServiceFactory
import app.auth.OttAuthenticationService
import app.auth.OttOAuthFlow
import app.auth2.AuthApi
import app.auth2.RetrofitFactory
import app.binding2.ItemUserSessionBinding
import app.config2.AppConfigSource
import app.config2.ConnectConfigDto
import app.oauth.OAuthService
import app.prefs.SharedPreferencesStore
import app.socket.TimberLogger
import com.github.scribejava.core.model.OAuth2AccessToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.common.authentication.dto.UserSession
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ui.list.BindingViewHolder
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeBackSessionsTest {

    private fun service(): OttAuthenticationService {
        val connect = ConnectConfigDto(url = "http://localhost/", clientId = "tv", tokenEndpoint = "api/token")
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
        return OttAuthenticationService(flow, store, json, TimberLogger(), false)
    }

    private fun signIn(service: OttAuthenticationService, claims: Map<String, String>) {
        val idToken = listOf("""{"alg":"none"}""", JSONObject(claims).toString()).joinToString(".", postfix = ".sig") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }
        val raw = JSONObject(mapOf("id_token" to idToken)).toString()
        service.updateLocalToken(OAuth2AccessToken("A", "bearer", 3600, "R-" + claims["custom:idQUB"], null, raw))
    }

    private fun shownName(sessions: List<UserSession>, position: Int): String {
        val root = FrameLayout(RuntimeEnvironment.getApplication())
        val binding = ItemUserSessionBinding(null, root, root, TextView(root.context))
        UserSessionAdapter(sessions, object : UserSessionAdapter.OnSessionSelectedListener {
            override fun onSessionSelected(userSession: UserSession) {}
        }).onBindViewHolder(BindingViewHolder(binding), position)
        return binding.sessionName.text.toString()
    }

    /**
     * Each signed-in account is listed once, the latest last; a row shows the full name, else the
     * email; picking one makes it the current session, and continuing as a guest signs out.
     */
    @Test
    fun storedSessionsAreListedOnceByNameAndThePickedOneIsRestored() {
        val service = service()
        signIn(service, mapOf("custom:idQUB" to "u1", "given_name" to "Ann", "family_name" to "Roy", "email" to "ann@x"))
        signIn(service, mapOf("custom:idQUB" to "u2", "given_name" to "Bob", "email" to "bob@x"))
        signIn(service, mapOf("custom:idQUB" to "u1", "given_name" to "Ann", "family_name" to "Roy", "email" to "ann@x"))

        val vm = WelcomeBackViewModel(service)
        val sessions = vm.getUserSessions()
        assertEquals(listOf("u2", "u1"), sessions.map { it.uuid })
        assertEquals("bob@x", shownName(sessions, 0))
        assertEquals("Ann Roy", shownName(sessions, 1))

        vm.storeSession(sessions[0])
        assertEquals("u2", service.userSession?.uuid)
        assertEquals(false, service.getAuthState().value)
        vm.signOut()
        assertTrue(service.getAuthState().value!!)
    }
}
