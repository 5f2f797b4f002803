/*
 * Starts Koin with the app module, shows ModalDialogFragment's exit prompt on a FragmentActivity,
 * and checks it through the fragment's binding. Title and button texts come from string resources.
 * A click on the first button dismisses the prompt while the activity keeps running, and a click
 * on the second finishes the activity. Focus search moves between the two buttons. Koin is stopped
 * after each test, since startKoin fails while a global context is still running.
 */
package app.modal

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di2.getModule
import com.sydarix.tvaplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The exit prompt that back at the root screen opens: "no" only closes the prompt, "yes" closes
 * the app. The dialog's view model comes from Koin, from the module KoinModules declares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExitPromptTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun noClosesThePromptAndYesClosesTheApp() {
        startKoin { modules(getModule()) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragmentManager = activity.supportFragmentManager
        val prompt = ModalDialogFragment()

        // The prompt is shown through the fragment manager, and the idle lets it attach and build
        // its views before getBinding.
        prompt.showExitPrompt(activity, fragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = prompt.getBinding()
        assertEquals(activity.getString(R.string.prompt_exit_title), binding.fourthText.text.toString())
        assertEquals(activity.getString(R.string.no), binding.firstText.text.toString())
        assertEquals(activity.getString(R.string.yes), binding.secondText.text.toString())
        binding.firstText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded false means the prompt was dismissed, while the activity keeps running.
        assertFalse(prompt.isAdded)
        assertFalse(activity.isFinishing)

        // The same fragment instance is shown again after its dismissal.
        prompt.showExitPrompt(activity, fragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        prompt.getBinding().secondText.performClick()
        // Asserted with no idle, so the click finishes the activity directly.
        assertTrue(activity.isFinishing)
    }

    /** On a remote, right moves from "no" to "yes" and left back. */
    @Test
    fun theArrowsMoveBetweenNoAndYes() {
        startKoin { modules(getModule()) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prompt = ModalDialogFragment()
        prompt.showExitPrompt(activity, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = prompt.getBinding()
        // focusSearch asks the focus finder for the next view that way; from firstText, right must
        // lead to secondText, and from secondText, left must lead back.
        assertSame(binding.secondText, binding.firstText.focusSearch(View.FOCUS_RIGHT))
        assertSame(binding.firstText, binding.secondText.focusSearch(View.FOCUS_LEFT))
    }
}
