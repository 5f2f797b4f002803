package settings2

import android.app.Application
import android.content.Context
import app.auth.OAuthServiceFactory
import app.auth.OttAuthenticationService
import app.auth.OttOAuthFlow
import app.auth2.AuthApi
import app.auth2.RetrofitFactory
import app.config2.AppConfigSource
import app.config2.ConnectConfigDto
import app.oauth.OAuthService
import app.permission.PermissionGroupChecker
import app.prefs.SharedPreferencesStore
import app.socket.TimberLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.tvaplus.R
import features.FeatureChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsContentTest {

    private val app = AppConfigDto(
        helpCenterUrl = "https://help.example/tv",
        privacyPolicyUrl = "http://example/privacy",
        termsOfUseUrl = "https://example/terms",
    )
    private val connect = ConnectConfigDto(url = "http://localhost/", clientId = "tv", tokenEndpoint = "api/token")
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
        when (m.name) {
            "getAppConfig" -> app
            "getLocaleConfig" -> connect
            else -> throw UnsupportedOperationException(m.name)
        }
    } as AppConfigSource

    private fun viewModel(): SettingsViewModel {
        val agent = object : TextBuilder { override fun build() = "tv-test" }
        val json = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val moshi = object : MoshiBuilder { override fun build() = json }
        val api = RetrofitFactory(config, agent, moshi).getRetrofit().create(AuthApi::class.java)
        val oauth = OAuthService(OAuthServiceFactory(connect, agent), "tv", null, null, null, "code", agent.build(), null, null)
        val flow = OttOAuthFlow(api, config, OkHttpClient(), TimberLogger(), oauth, agent)
        val store = SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
        val auth = OttAuthenticationService(flow, store, json, TimberLogger(), false)
        val permissions = object : PermissionGroupChecker { override fun hasPermissionGroups(requestedPermissionGroups: List<String>) = true }
        val features = object : FeatureChecker { override fun isFeatureEnabled(feature: app.feature.Feature) = true }
        return SettingsViewModel(config, auth, permissions, features)
    }

    /** The three link items show the configuration's URL without its scheme; the others clear it. */
    @Test
    fun linkItemsShowTheConfiguredUrlsAndOtherItemsClearIt() {
        val vm = viewModel()
        vm.getUrlLiveData().observeForever { }
        vm.getContentLiveData().observeForever { }

        vm.showContent(SettingsContent.ContactSupport)
        assertEquals("help.example/tv", vm.getUrlLiveData().value)
        assertEquals(R.string.hint_settings_contact_support, vm.getContentLiveData().value)
        vm.showContent(SettingsContent.PrivacyPolicy)
        assertEquals("example/privacy", vm.getUrlLiveData().value)
        vm.showContent(SettingsContent.TermsOfUse)
        assertEquals("example/terms", vm.getUrlLiveData().value)
        vm.showContent(SettingsContent.ChangeAccount)
        assertNull(vm.getUrlLiveData().value)
        assertEquals(R.string.hint_settings_change_account, vm.getContentLiveData().value)
    }

    /** With no user signed in (the auth state's starting value), the screen offers to sign up. */
    @Test
    fun signedOutUserIsOfferedSignUp() {
        val vm = viewModel()
        vm.getContentLiveData().observeForever { }
        vm.getSessionLiveData().observeForever { }
        assertEquals(R.string.hint_settings_sign_up, vm.getContentLiveData().value)
        assertNull(vm.getSessionLiveData().value)
    }
}
