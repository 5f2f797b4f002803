package settings2

import android.app.Application
import app.browse.configOf
import app.browse.localConnect
import app.browse.ottAuthService
import app.permission.PermissionGroupChecker
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.tvaplus.R
import features.FeatureChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsContentTest {

    private val app = AppConfigDto(
        helpCenterUrl = "https://help.example/tv",
        privacyPolicyUrl = "http://example/privacy",
        termsOfUseUrl = "https://example/terms",
    )
    private val config = configOf("getAppConfig" to app, "getLocaleConfig" to localConnect)

    private fun viewModel(): SettingsViewModel {
        val auth = ottAuthService(config)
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
