/*
 * Uses the app's Koin graph against a mock config server, waits for the config fetch, then runs
 * the Koin-built AddToLibraryCommand on an empty show with an activity's fragment manager. With no
 * saved session, a MessageDialogFragment tagged GuestRestrictionDialog is expected, and its
 * message argument must be the library restriction string. stopApp(server) runs after each test.
 */
package app.ui2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.browse.serveConfig
import app.browse.stopApp
import app.config2.AppConfigSource
import app.moremenu.command.AddToLibraryCommand
import app.moremenu.command.CommandConfiguration
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.tvaplus.R
import dialog.MessageDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A guest (no session saved) adding a show to the library, through the command the app's Koin builds, is shown the library's guest restriction instead. */
@RunWith(RobolectricTestRunner::class)
class GuestRestrictionTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = stopApp(server)

    @Test
    fun aGuestAddingToTheLibraryIsShownTheLibraryRestriction() {
        serveConfig(server)
        val koin = GlobalContext.get()
        // runBlocking waits for the fetch to finish, so the command taken from Koin next runs with
        // the served config.
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        val command = koin.get<AddToLibraryCommand>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        command.execute(CommandConfiguration(VideoParentDto(), MainScope(), fragmentManager = activity.supportFragmentManager))
        // The dialog arrives through the fragment manager, so the looper must run before it can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("GuestRestrictionDialog") as MessageDialogFragment
        assertEquals(R.string.guest_restriction_library_message, dialog.requireArguments().getInt("EXTRA_MESSAGE_RES"))
    }
}
