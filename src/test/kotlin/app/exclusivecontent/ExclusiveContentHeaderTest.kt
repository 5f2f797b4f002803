package app.exclusivecontent

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.auth.OAuthServiceFactory
import app.auth.OttAuthenticationService
import app.auth.OttOAuthFlow
import app.auth2.AuthApi
import app.auth2.RetrofitFactory
import app.binding2.HeaderItemBinding
import app.config2.AppConfigSource
import app.config2.ConnectConfigDto
import app.config2.LogoConfigDto
import app.navigation.LandOnHomeSetting
import app.oauth.OAuthService
import app.permission.PermissionGroupChecker
import app.prefs.SharedPreferencesStore
import app.socket.TimberLogger
import com.bumptech.glide.R as GlideR
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.tvaplus.R
import features.FeatureChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodel.ViewEvent
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExclusiveContentHeaderTest {

    private val connect = ConnectConfigDto(url = "http://localhost/", clientId = "tv", tokenEndpoint = "api/token")
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
        when (m.name) {
            "getAccessConfig" -> LogoConfigDto("https://logos.example")
            "getLocaleConfig" -> connect
            else -> throw UnsupportedOperationException(m.name)
        }
    } as AppConfigSource

    private fun viewModel(): ExclusiveContentDialogVm {
        val agent = object : TextBuilder { override fun build() = "tv-test" }
        val json = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val moshi = object : MoshiBuilder { override fun build() = json }
        val api = RetrofitFactory(config, agent, moshi).getRetrofit().create(AuthApi::class.java)
        val oauth = OAuthService(OAuthServiceFactory(connect, agent), "tv", null, null, null, "code", agent.build(), null, null)
        val flow = OttOAuthFlow(api, config, OkHttpClient(), TimberLogger(), oauth, agent)
        val store = SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
        val auth = OttAuthenticationService(flow, store, json, TimberLogger(), false)
        val permissions = object : PermissionGroupChecker { override fun hasPermissionGroups(requestedPermissionGroups: List<String>) = false }
        val features = object : FeatureChecker { override fun isFeatureEnabled(feature: app.feature.Feature) = true }
        return ExclusiveContentDialogVm(auth, permissions, config, features)
    }

    /**
     * The locked content's texts fill the dialog (an empty one is hidden), its lock logo loads from
     * the logos server, the QR code shows the help link, and the unlock button of an in-app link
     * sends the user to the upgrade flow on the home screen.
     */
    @Test
    fun lockDetailsFillTheDialogAndUnlockLeadsToTheUpgrade() {
        val app = RuntimeEnvironment.getApplication()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val root = LayoutInflater.from(app).inflate(R.layout.dialog_exclusive_content_with_action, null)
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val binding = HeaderItemBinding(null, root)
        val vm = viewModel()
        binding.setLifecycleOwner(owner)
        binding.setVariable(0, vm)
        val events = mutableListOf<ViewEvent>()
        vm.events.observeForever { events += it }

        vm.updatePermissionDetails(PermissionDetailsDto(
            lockTitle = "Members only", lockImage = "premium", lockMessage = "Subscribe to watch",
            unlockMessage = "Unlock", unlockLink = "local-link://upgrade", helpText = "",
            helpLink = "https://help.example/tv", helpMessage = "Scan to learn more"
        ))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals("Members only", binding.lockTitleText.text.toString())
        assertEquals("Subscribe to watch", binding.lockMessageText.text.toString())
        assertEquals("Scan to learn more", binding.helpMessageText.text.toString())
        assertEquals(View.GONE, binding.helpTextView.visibility)
        assertEquals("Unlock", binding.unlockButton.text.toString())
        assertEquals(View.VISIBLE, binding.mboundView2.visibility)
        val lockImageRequest = binding.mboundView2.getTag(GlideR.id.glide_custom_view_target_tag)
        assertTrue(lockImageRequest.toString(), lockImageRequest.toString().contains("https://logos.example/premium/"))
        assertNotNull(binding.qrCodeImage.drawable)

        binding.unlockButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.single() is LandOnHomeSetting)
    }
}
