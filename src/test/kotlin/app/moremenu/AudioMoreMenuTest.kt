/*
 * Builds an audio more-menu factory over a class-level player and stub use cases, loads it through
 * a fresh MoreMenuViewModel, and compares the title resources of the items it shows. Each call to
 * factory writes the same flag map again and varies only the sign-in state. The player is one
 * object for the whole test, so a playlist set between the two checks changes what the second menu
 * offers.
 */
package app.moremenu

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.navigation.NavController
import app.auth.session.SessionStore
import app.browse.answering
import app.browse.configOf
import app.browse.playerOver
import app.config2.readFeatureFlags
import app.moremenu.command.CommandConfiguration
import app.moremenu.command.CommandExecutor
import app.moremenu.command.CommandProvider
import app.moremenu2.AudioMoreMenuUiFactory
import app.prefs.SharedPreferencesStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.command.CommandType
import com.sydarix.tvaplus.R
import features.FeatureFlagChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.DefaultPlayerController
import usecase.DownloadStateSource
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetStateFavoriteUseCase

/** An audio's more-menu: the library, queue and download actions it offers, and when. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioMoreMenuTest {
    /**
     * Robolectric's application, which supplies the preferences, the NavController and the context
     * the menu loads with.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The app's player view model over its own play queue. */
    private val player = playerOver(DefaultPlayerController(answering(), answering(), answering()), GetEntityDetailsWithProgressionUseCase(answering(), answering()))

    /**
     * Stores an AUDIO flag map with library and download both on, reads it back with
     * readFeatureFlags and serves it as the config's getFeatureFlags answer. The library stub
     * reports nothing as saved, downloads report DownloadState.NONE and every command does
     * nothing, so only sign-in and the player's queue can change the menu.
     */
    private fun factory(signedIn: Boolean): AudioMoreMenuUiFactory {
        val store = SharedPreferencesStore(app.getSharedPreferences("flags", Context.MODE_PRIVATE))
        store.putString("FEATURE_FLAGS_MAP_KEY", """{"AUDIO":{"library":true,"download":true}}""")
        val flags = store.readFeatureFlags()
        val config = configOf("getFeatureFlags" to flags)
        val library = object : GetStateFavoriteUseCase {
            override suspend fun isInLibrary(contentDto: ContentDto) = false
            override suspend fun fetchFavoriteStates(contentList: List<ContentDto>) = CommonResult.success(emptySet<ContentDto>())
        }
        val downloads = answering<DownloadStateSource>("getGlobalDownloadState" to { DownloadState.NONE })
        val commands = object : CommandProvider {
            override fun getCommand(commandType: CommandType): CommandExecutor = object : CommandExecutor {
                override fun execute(commandConfiguration: CommandConfiguration) = Unit
            }
        }
        // SessionStore.isLoggedIn() is true for a guest, as the first commit reads it.
        val session = answering<SessionStore>("isLoggedIn" to { !signedIn })
        // The player passed here is the class-level one, so a queue set by the test reaches every
        // factory built after it.
        return AudioMoreMenuUiFactory(session, FeatureFlagChecker(config), library, player, commands, downloads)
    }

    /**
     * Returns the title resources of the loaded items in order; an unset menuItems value gives an
     * empty list.
     */
    private fun titles(factory: AudioMoreMenuUiFactory, audio: AudioDto): List<Int> {
        val viewModel = MoreMenuViewModel()
        viewModel.loadMenuState(MoreMenuConfiguration(audio, factory, NavController(app), app, null, null, false, false))
        // Runs the work queued on the main looper, so the result of loadMenuState is in menuItems
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.menuItems.value.orEmpty().map { it.titleRes }
    }

    @Test
    fun queueActionsNeedAQueuedTrackAndDownloadNeedsASignedInViewer() {
        val audio = AudioDto(uuid = "a1")
        // With an empty queue and no signed-in viewer, library is the only action.
        assertEquals(listOf(R.string.add_to_library), titles(factory(signedIn = false), audio))

        // The queued track has a different uuid from the audio under test, so the queue actions
        // depend on a queue existing, not on this audio being in it.
        player.setPlaylist(listOf(AudioDto(uuid = "queued")))
        // With a queued track and a signed-in viewer, the two queue actions come after library and
        // download comes last.
        assertEquals(
            listOf(R.string.add_to_library, R.string.add_next_listen, R.string.add_to_queue, R.string.download),
            titles(factory(signedIn = true), audio),
        )
    }
}
