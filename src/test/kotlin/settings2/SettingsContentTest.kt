/*
 * Checks the settings view model both on its own and through the fragment_settings layout bound to
 * it, using a configuration stub whose app config holds three link URLs. The first test reads the
 * URL and content LiveData after each showContent call. The second inflates the layout with data
 * binding and binds a fresh view model under a resumed lifecycle owner. After each main-looper
 * idle, it reads the text and visibilities the views render.
 */
package settings2

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding2.SettingsBaseBinding
import app.browse.allFeatures
import app.browse.allPermissions
import app.browse.configOf
import app.browse.localConnect
import app.browse.ottAuthService
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.tvaplus.BR
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsContentTest {

    /**
     * Two https URLs and one http URL, so stripping the scheme is checked for both.
     */
    private val app = AppConfigDto(
        helpCenterUrl = "https://help.example/tv",
        privacyPolicyUrl = "http://example/privacy",
        termsOfUseUrl = "https://example/terms",
    )
    private val config = configOf("getAppConfig" to app, "getLocaleConfig" to localConnect)

    /**
     * Each call builds a new view model, so the two tests share no state.
     */
    private fun viewModel() = SettingsViewModel(config, ottAuthService(config), allPermissions, allFeatures)

    /** The three link items show the configuration's URL without its scheme; the others clear it. */
    @Test
    fun linkItemsShowTheConfiguredUrlsAndOtherItemsClearIt() {
        val vm = viewModel()
        // Observers are attached to both LiveData, as the screen's bindings would be, before their
        // values are read.
        vm.getUrlLiveData().observeForever { }
        vm.getContentLiveData().observeForever { }

        vm.showContent(SettingsContent.ContactSupport)
        // The scheme and its "://" are dropped; the host and path stay.
        assertEquals("help.example/tv", vm.getUrlLiveData().value)
        assertEquals(R.string.hint_settings_contact_support, vm.getContentLiveData().value)
        vm.showContent(SettingsContent.PrivacyPolicy)
        assertEquals("example/privacy", vm.getUrlLiveData().value)
        vm.showContent(SettingsContent.TermsOfUse)
        assertEquals("example/terms", vm.getUrlLiveData().value)
        vm.showContent(SettingsContent.ChangeAccount)
        // A non-link item sets the URL to null, while its own content hint still shows.
        assertNull(vm.getUrlLiveData().value)
        assertEquals(R.string.hint_settings_change_account, vm.getContentLiveData().value)
    }

    /**
     * The settings screen, inflated as its fragment does, opens on the sign-up item for a guest (no
     * user signed in, the auth state's starting value) and shows the focused item's title; a link item adds its address, with its QR code and the
     * divider, and other items hide them (keeping their space).
     */
    @Test
    fun focusedItemShowsItsTitleAndLinksTheirAddressAndQrCode() {
        val app = RuntimeEnvironment.getApplication()
        // A minimal owner held at RESUMED, created with createUnsafe so no main-thread check runs.
        // Data binding pushes LiveData values to views only while its owner is at least STARTED.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val binding = DataBindingUtil.inflate<SettingsBaseBinding>(LayoutInflater.from(app), R.layout.fragment_settings, null, false)
        // Measured and laid out at 1280×720 so the views have sizes, as in a TV window.
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        binding.root.layout(0, 0, 1280, 720)
        val vm = viewModel()
        binding.setLifecycleOwner(owner)
        binding.setVariable(BR.viewModel, vm)
        vm.getSessionLiveData().observeForever { }
        // Each assertion follows an idle, so the views have caught up with the view model's
        // values.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.hint_settings_sign_up), binding.contentText.text.toString())
        assertNull(vm.getSessionLiveData().value)

        vm.showContent(SettingsContent.PrivacyPolicy)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.hint_settings_privacy_policy), binding.contentText.text.toString())
        assertEquals("example/privacy", binding.urlText.text.toString())
        assertEquals(View.VISIBLE, binding.urlImage.visibility)
        // The QR code is an actual drawable, not just a visible empty image.
        assertNotNull(binding.urlImage.drawable)
        assertEquals(View.VISIBLE, binding.dividerOr.root.visibility)

        vm.showContent(SettingsContent.RemoveAccount)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.hint_settings_remove_account), binding.contentText.text.toString())
        // For a non-link item, all three URL views go INVISIBLE together, where a link item had
        // made them VISIBLE.
        assertEquals(View.INVISIBLE, binding.urlText.visibility)
        assertEquals(View.INVISIBLE, binding.urlImage.visibility)
        assertEquals(View.INVISIBLE, binding.dividerOr.root.visibility)
    }
}
