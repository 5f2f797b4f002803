/*
 * Builds video more-menus from a feature-flag JSON and a set of content ids already in the
 * library, loads them through MoreMenuViewModel, checks their title resources, and then runs some
 * of the items. SHARE resolves to the real ShareContentCommand, so its chooser intent can be read
 * from the shadow application. Every other command type only appends itself to executed. That lets
 * one test tell the share path from the library path.
 */
package app.moremenu

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.NavController
import app.browse.configOf
import app.config2.readFeatureFlags
import app.content.ContentCallbackImpl
import app.moremenu.command.CommandConfiguration
import app.moremenu.command.CommandExecutor
import app.moremenu.command.CommandProvider
import app.moremenu.command.ShareContentCommand
import app.moremenu2.VideoMoreMenuUiFactory
import app.prefs.SharedPreferencesStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.VideoDto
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
import usecase.GetStateFavoriteUseCase

/** A video's more-menu: which actions it offers, and running one of them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoMoreMenuTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Command types run by the stub executors, in order. JUnit builds a new instance for each
     * test, so this list starts empty in each one.
     */
    private val executed = mutableListOf<CommandType>()

    /**
     * Each call writes the same "flags" key again, so the flags read back are always the ones
     * passed in this call.
     */
    private fun factory(libraryFlags: String, favorites: Set<String>): VideoMoreMenuUiFactory {
        val store = SharedPreferencesStore(app.getSharedPreferences("flags", Context.MODE_PRIVATE))
        store.putString("FEATURE_FLAGS_MAP_KEY", libraryFlags)
        val flags = store.readFeatureFlags()
        val config = configOf("getFeatureFlags" to flags)
        // The user's library, by content id.
        val library = object : GetStateFavoriteUseCase {
            // Membership goes by contentId: a video whose id is in favorites counts as already in
            // the library.
            override suspend fun isInLibrary(contentDto: ContentDto) = contentDto.contentId in favorites
            override suspend fun fetchFavoriteStates(contentList: List<ContentDto>) =
                CommonResult.success(contentList.filter { it.contentId in favorites }.toSet())
        }
        // Share is the app's own command; the library commands only record that they ran.
        val commands = object : CommandProvider {
            // Only SHARE gets the real command; any other type gets an executor that records its
            // type and does nothing else.
            override fun getCommand(commandType: CommandType): CommandExecutor =
                if (commandType == CommandType.SHARE) ShareContentCommand(ContentCallbackImpl(app))
                else object : CommandExecutor {
                    override fun execute(commandConfiguration: CommandConfiguration) { executed += commandType }
                }
        }
        return VideoMoreMenuUiFactory(FeatureFlagChecker(config), library, commands)
    }

    /**
     * A null url gives a video without an address, which the second test uses to leave out share.
     */
    private fun video(id: String, url: String?) = VideoDto().apply { this.id = id; label = "Le film"; absoluteUrl = url }

    /**
     * Returns the view model together with the titles, so a test can run the items it has just
     * checked.
     */
    private fun menu(factory: VideoMoreMenuUiFactory, video: VideoDto): Pair<MoreMenuViewModel, List<Int>> {
        val viewModel = MoreMenuViewModel()
        viewModel.loadMenuState(MoreMenuConfiguration(video, factory, NavController(app), app, null, null, false, false))
        // Runs the main looper's queued work, so menuItems holds the loaded items before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to viewModel.menuItems.value.orEmpty().map { it.titleRes }
    }

    @Test
    fun videoMenuOffersLibraryThenShareAndRunsTheChosenAction() {
        val flags = """{"VIDEO":{"library":true}}"""
        // With the library flag on and nothing saved, add to library comes before share.
        val (viewModel, titles) = menu(factory(flags, favorites = emptySet()), video("v1", "https://tva/v1"))
        assertEquals(listOf(R.string.add_to_library, R.string.share), titles)

        // Sharing hands the title and address to the system's share sheet.
        viewModel.executeMoreMenuItem(viewModel.menuItems.value!![1])
        // The activity started by the share command is recorded on the shadow application, so the
        // next one is the chooser.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Le film\nhttps://tva/v1", send.getStringExtra(Intent.EXTRA_TEXT))

        // Index 0 is add to library. Share used the real command, so executed holds only this
        // item's ADD_TO_LIBRARY.
        viewModel.executeMoreMenuItem(viewModel.menuItems.value!![0])
        assertEquals(listOf(CommandType.ADD_TO_LIBRARY), executed)
    }

    @Test
    fun libraryItemFollowsTheLibraryAndItsFlagAndShareNeedsAnAddress() {
        // v1 is already saved, so the library item becomes remove. With a null url, no share item
        // is offered.
        val inLibrary = menu(factory("""{"VIDEO":{"library":true}}""", setOf("v1")), video("v1", null)).second
        assertEquals(listOf(R.string.remove_from_library), inLibrary)

        // With the library flag off and an address present, share is the only item left.
        val libraryOff = menu(factory("""{"VIDEO":{"library":false}}""", emptySet()), video("v1", "https://tva/v1")).second
        assertEquals(listOf(R.string.share), libraryOff)
    }
}
