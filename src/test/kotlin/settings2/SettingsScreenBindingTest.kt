package settings2

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.auth.OAuthServiceFactory
import app.auth.OttAuthenticationService
import app.auth.OttOAuthFlow
import app.auth2.AuthApi
import app.auth2.RetrofitFactory
import app.binding2.SettingsBaseBinding
import app.config2.AppConfigSource
import app.config2.ConnectConfigDto
import app.oauth.OAuthService
import app.permission.PermissionGroupChecker
import app.prefs.SharedPreferencesStore
import app.socket.TimberLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.tvaplus.BR
import com.sydarix.tvaplus.R
import features.FeatureChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenBindingTest {

    private val connect = ConnectConfigDto(url = "http://localhost/", clientId = "tv", tokenEndpoint = "api/token")
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
        when (m.name) {
            "getAppConfig" -> AppConfigDto(privacyPolicyUrl = "https://example/privacy")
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

    /**
     * The settings screen, inflated as its fragment does, opens on the sign-up item for a guest and
     * shows the focused item's title; a link item adds its address, with its QR code and the
     * divider, and other items hide them (keeping their space).
     */
    @Test
    fun focusedItemShowsItsTitleAndLinksTheirAddressAndQrCode() {
        val app = RuntimeEnvironment.getApplication()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val binding = DataBindingUtil.inflate<SettingsBaseBinding>(LayoutInflater.from(app), R.layout.fragment_settings, null, false)
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        binding.root.layout(0, 0, 1280, 720)
        val vm = viewModel()
        binding.setLifecycleOwner(owner)
        binding.setVariable(BR.viewModel, vm)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.hint_settings_sign_up), binding.contentText.text.toString())

        vm.showContent(SettingsContent.PrivacyPolicy)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.hint_settings_privacy_policy), binding.contentText.text.toString())
        assertEquals("example/privacy", binding.urlText.text.toString())
        assertEquals(View.VISIBLE, binding.urlImage.visibility)
        assertNotNull(binding.urlImage.drawable)
        assertEquals(View.VISIBLE, binding.dividerOr.root.visibility)

        vm.showContent(SettingsContent.RemoveAccount)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.hint_settings_remove_account), binding.contentText.text.toString())
        assertEquals(View.INVISIBLE, binding.urlText.visibility)
        assertEquals(View.INVISIBLE, binding.urlImage.visibility)
        assertEquals(View.INVISIBLE, binding.dividerOr.root.visibility)
    }
}
