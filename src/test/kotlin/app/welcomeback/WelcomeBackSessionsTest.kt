/*
 * Checks the welcome back view model against an OttAuthenticationService built from a local
 * configuration. The test signs in by storing tokens whose id token carries the account's claims.
 * The view model lists the stored sessions, and UserSessionAdapter binds a row so the shown name
 * can be read. Storing a session and signing out then change the service's current session and
 * auth state, in that order.
 */
package app.welcomeback

import android.app.Application
import android.util.Base64
import android.widget.FrameLayout
import android.widget.TextView
import app.auth.OttAuthenticationService
import app.binding2.ItemUserSessionBinding
import app.browse.configOf
import app.browse.localConnect
import app.browse.ottAuthService
import com.github.scribejava.core.model.OAuth2AccessToken
import com.sydarix.qub.common.authentication.dto.UserSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ui.list.BindingViewHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeBackSessionsTest {

    private fun service(): OttAuthenticationService {
        // The service reads its locale settings from the "getLocaleConfig" entry, served from
        // localConnect.
        val config = configOf("getLocaleConfig" to localConnect)
        return ottAuthService(config)
    }

    private fun signIn(service: OttAuthenticationService, claims: Map<String, String>) {
        // Builds a token in compact JWT form: header.payload.sig. The header and payload are each
        // base64url-encoded without padding or line breaks. The header is {"alg":"none"} and the
        // signature is the literal "sig".
        val idToken = listOf("""{"alg":"none"}""", JSONObject(claims).toString()).joinToString(".", postfix = ".sig") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }
        val raw = JSONObject(mapOf("id_token" to idToken)).toString()
        // Access token "A", type bearer, 3600 seconds, refresh token "R-" plus the account id (for
        // example "R-u1"), no scope. The raw response carries the id token under id_token.
        service.updateLocalToken(OAuth2AccessToken("A", "bearer", 3600, "R-" + claims["custom:idQUB"], null, raw))
    }

    /**
     * Binds one row of the real adapter into a hand-built binding and returns its sessionName
     * text. The selection listener is a no-op, because only the name is read.
     */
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
        // Signing u1 in again keeps it listed once but moves it to the end, so the list reads u2,
        // then u1.
        signIn(service, mapOf("custom:idQUB" to "u1", "given_name" to "Ann", "family_name" to "Roy", "email" to "ann@x"))

        val vm = WelcomeBackViewModel(service)
        val sessions = vm.getUserSessions()
        assertEquals(listOf("u2", "u1"), sessions.map { it.uuid })
        // Bob has no family name, so his row shows the email instead.
        assertEquals("bob@x", shownName(sessions, 0))
        // With both given and family names, the row shows them joined by a space.
        assertEquals("Ann Roy", shownName(sessions, 1))

        // Restores Bob's session, making u2 the service's current user.
        vm.storeSession(sessions[0])
        assertEquals("u2", service.userSession?.uuid)
        // The auth state reads false with a session restored, and becomes true after signOut.
        assertEquals(false, service.getAuthState().value)
        vm.signOut()
        assertTrue(service.getAuthState().value!!)
    }
}
