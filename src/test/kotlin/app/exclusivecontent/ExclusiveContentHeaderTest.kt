/*
 * Binds ExclusiveContentDialogVm to the exclusive-content dialog layout through HeaderItemBinding
 * and checks what the views show after updatePermissionDetails. The view model gets an auth
 * service and config built from a config with a logos base url and the locale config, a permission
 * checker that answers false, and every feature. The test drives the lifecycle, layout and main
 * looper by hand so the bound texts, Glide's request and the QR drawable are in place before
 * asserting. A click on the unlock button must then emit exactly one LandOnHomeSetting event.
 */
package app.exclusivecontent

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding2.HeaderItemBinding
import app.browse.allFeatures
import app.browse.configOf
import app.browse.localConnect
import app.browse.ottAuthService
import app.config2.LogoConfigDto
import app.navigation.LandOnHomeSetting
import app.permission.PermissionGroupChecker
import com.bumptech.glide.R as GlideR
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.tvaplus.R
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExclusiveContentHeaderTest {

    /**
     * The logos base url is the prefix the lock image request must contain; localConnect answers
     * the locale config.
     */
    private val config = configOf("getAccessConfig" to LogoConfigDto("https://logos.example"), "getLocaleConfig" to localConnect)

    private fun viewModel(): ExclusiveContentDialogVm {
        val auth = ottAuthService(config)
        // Answers false for any list of permission groups.
        val permissions = object : PermissionGroupChecker { override fun hasPermissionGroups(requestedPermissionGroups: List<String>) = false }
        val features = allFeatures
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
            // createUnsafe skips the main-thread check, and RESUMED makes the bound LiveData
            // deliver values at once.
            val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val root = LayoutInflater.from(app).inflate(R.layout.dialog_exclusive_content_with_action, null)
        // A fixed 1280 by 720 measure and layout give the views a size; Glide's view target waits
        // for one before it starts a request.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val binding = HeaderItemBinding(null, root)
        val vm = viewModel()
        binding.setLifecycleOwner(owner)
        binding.setVariable(0, vm)
        val events = mutableListOf<ViewEvent>()
        // observeForever needs no lifecycle, so every event the view model emits is collected,
        // including the one the click sends.
        vm.events.observeForever { events += it }

        vm.updatePermissionDetails(PermissionDetailsDto(
            lockTitle = "Members only", lockImage = "premium", lockMessage = "Subscribe to watch",
            unlockMessage = "Unlock", unlockLink = "local-link://upgrade", helpText = "",
            helpLink = "https://help.example/tv", helpMessage = "Scan to learn more"
        ))
        // idleFor also runs main-looper work delayed by up to 300 ms, not only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals("Members only", binding.lockTitleText.text.toString())
        assertEquals("Subscribe to watch", binding.lockMessageText.text.toString())
        assertEquals("Scan to learn more", binding.helpMessageText.text.toString())
        // helpText is empty, so its view is GONE instead of showing a blank line.
        assertEquals(View.GONE, binding.helpTextView.visibility)
        assertEquals("Unlock", binding.unlockButton.text.toString())
        assertEquals(View.VISIBLE, binding.mboundView2.visibility)
        // Glide keeps its request on the view under this tag; its string form holds the url built
        // from the logos base and the lockImage "premium".
        val lockImageRequest = binding.mboundView2.getTag(GlideR.id.glide_custom_view_target_tag)
        // The request string is the failure message, so a mismatch shows the url actually
        // requested.
        assertTrue(lockImageRequest.toString(), lockImageRequest.toString().contains("https://logos.example/premium/"))
        assertNotNull(binding.qrCodeImage.drawable)

        binding.unlockButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the click emitted no event or more than one.
        assertTrue(events.single() is LandOnHomeSetting)
    }
}
