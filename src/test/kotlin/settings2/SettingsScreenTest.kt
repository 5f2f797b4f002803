/*
 * Builds the real main activity under Robolectric and reaches the settings screen the way a user
 * does: startApp points config.baseUrl at the test server and fetches the configuration, then
 * openSettings navigates to the main fragment and clicks its settings menu item. Each test calls
 * startApp first, so the configuration is already fetched when the activity is built. The main
 * looper is idled after each click or focus change before any state is read.
 */
package settings2

import ade.tv.main.ui.MainActivity
import ade.tv.main.ui.main.MainFragment
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.auth.OttAuthenticationService
import app.browse.configServer
import app.browse.stopApp
import app.config2.AppConfigSource
import app.core.MainNavDirections
import app.modal.ModalDialogFragment
import com.github.scribejava.core.model.OAuth2AccessToken
import com.sydarix.tvaplus.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen as the main menu opens it in the running app, its configuration served from
 * this machine: each menu item, once focused, shows its own title, and the logout prompt's
 * "remove account" signs the user out, while "cancel" keeps the account.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val server = configServer()

    @After
    fun stop() = stopApp(server)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSettings(): SettingsFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        host.navController.navigate(MainNavDirections.mainFragment())
        idle()
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        main.requireBinding().mainMenu.requireViewById<View>(R.id.menuItemSettings).performClick()
        idle()
        // The main fragment holds the settings screen under a tag built from the menu item's id,
        // and the cast throws if no settings fragment sits there.
        return main.childFragmentManager.findFragmentByTag("child_at_${R.id.menuItemSettings}") as SettingsFragment
    }

    /**
     * apply hands back the running Koin instance, and runBlocking returns only once fetchConfig
     * has finished.
     */
    private fun startApp() = GlobalContext.get().apply {
        System.setProperty("config.baseUrl", server.url("/").toString())
        runBlocking { get<AppConfigSource>().fetchConfig() }
    }

    @Test
    fun eachFocusedItemShowsItsOwnTitle() {
        startApp()
        val settings = openSettings()
        // Pairs each settings item with the hint its focus should show; mapOf keeps this order, so
        // the items are focused in the order listed.
        val items = mapOf(
            R.id.changeAccount to R.string.hint_settings_change_account, R.id.removeAccount to R.string.hint_settings_remove_account,
            R.id.contactSupport to R.string.hint_settings_contact_support, R.id.privacyPolicy to R.string.hint_settings_privacy_policy,
            R.id.termsOfUse to R.string.hint_settings_terms_of_use,
        )
        for ((item, title) in items) {
            settings.requireView().findViewById<View>(item)!!.requestFocus()
            idle()
            assertEquals(settings.getString(title), settings.requireBinding().contentText.text.toString())
        }
    }

    @Test
    fun removeAccountInTheLogoutPromptSignsOutAndCancelKeepsTheAccount() {
        val auth = startApp().get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        idle()
        // Builds a dot-separated token in the JWT layout: the two JSON parts are base64url-encoded
        // without padding or line breaks, and the literal sig is appended as the last part. Its
        // custom:idQUB value u1 is the session id asserted below.
        val idToken = listOf("""{"alg":"none"}""", """{"custom:idQUB":"u1","email":"ann@x"}""").joinToString(".", postfix = ".sig") {
            Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }
        // The id token travels only inside the raw response JSON, which is the token's last
        // argument.
        auth.updateLocalToken(OAuth2AccessToken("A", "bearer", 3600, "R1", null, JSONObject(mapOf("id_token" to idToken)).toString()))
        val settings = openSettings()

        // Each call reopens the logout prompt and clicks the one text button that reads the given
        // string. Both single calls throw unless exactly one prompt is open and exactly one button
        // matches, so the cancelled prompt must have closed before the second call.
        fun answerPrompt(action: Int) {
            settings.requireView().findViewById<View>(R.id.removeAccount)!!.performClick()
            idle()
            val prompt = settings.childFragmentManager.fragments.filterIsInstance<ModalDialogFragment>().single().getBinding()
            listOf(prompt.firstText, prompt.secondText).single { it.text == settings.getString(action) }.performClick()
            idle()
        }
        answerPrompt(R.string.cancel)
        assertEquals(listOf("u1"), auth.getUserSessions().map { it.uuid })
        // As asserted, the auth state reads false while the account remains and true once it is
        // removed.
        assertEquals(false, auth.getAuthState().value)

        answerPrompt(R.string.remove_account)
        assertEquals(emptyList<String>(), auth.getUserSessions().map { it.uuid })
        assertEquals(true, auth.getAuthState().value)
        assertEquals(settings.getString(R.string.hint_settings_sign_up), settings.requireBinding().contentText.text.toString())
    }
}
