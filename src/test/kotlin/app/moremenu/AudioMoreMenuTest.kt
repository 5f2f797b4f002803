package app.moremenu

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import app.AppHelper
import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.config2.readFeatureFlags
import app.moremenu.command.CommandConfiguration
import app.moremenu.command.CommandExecutor
import app.moremenu.command.CommandProvider
import app.moremenu2.AudioMoreMenuUiFactory
import app.player.PlayerSharedViewModel
import app.prefs.SharedPreferencesStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.command.CommandType
import com.sydarix.tvaplus.R
import features.FeatureFlagChecker
import kotlinx.coroutines.flow.MutableSharedFlow
import nexttracks.GetNextTracksUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.DefaultPlayerController
import recommendation.LoadRecommendationsServiceUseCase
import usecase.DownloadStateSource
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetStateFavoriteUseCase
import usecase.GetTrackListWithDetailsUseCase
import java.lang.reflect.Proxy

/** An interface answering by method name, and with false, 0 or null otherwise. */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> answering(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val a = args ?: emptyArray()
        byName[method.name]?.invoke(a) ?: when {
            method.name == "equals" -> proxy === a[0]
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.returnType == java.lang.Boolean.TYPE -> false
            method.returnType == Integer.TYPE -> 0
            else -> null
        }
    } as T
}

/** An audio's more-menu: the library, queue and download actions it offers, and when. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioMoreMenuTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The app's player view model over its own play queue. */
    private val player = DefaultPlayerController(answering(), answering(), answering()).let { controller ->
        val details = GetEntityDetailsWithProgressionUseCase(answering(), answering())
        PlayerSharedViewModel(
            AppHelper(), Handler(Looper.getMainLooper()), controller, null, answering(), answering(), null, answering(),
            LoadRecommendationsServiceUseCase(controller, answering(), answering(), answering()),
            answering("getLoggedIn" to { MutableSharedFlow<Boolean>() }),
            answering("hasPermissionGroups" to { true }), answering(), answering(),
            GetTrackListWithDetailsUseCase(details),
            answering("getRefreshState" to { MutableSharedFlow<Any>() }),
            answering(), answering(), GetNextTracksUseCase(), details,
        )
    }

    private fun factory(signedIn: Boolean): AudioMoreMenuUiFactory {
        val store = SharedPreferencesStore(app.getSharedPreferences("flags", Context.MODE_PRIVATE))
        store.putString("FEATURE_FLAGS_MAP_KEY", """{"AUDIO":{"library":true,"download":true}}""")
        val flags = store.readFeatureFlags()
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, method, _ ->
            if (method.name == "getFeatureFlags") flags else throw UnsupportedOperationException(method.name)
        } as AppConfigSource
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
        val session = answering<SessionStore>("isLoggedIn" to { signedIn })
        return AudioMoreMenuUiFactory(session, FeatureFlagChecker(config), library, player, commands, downloads)
    }

    private fun titles(factory: AudioMoreMenuUiFactory, audio: AudioDto): List<Int> {
        val viewModel = MoreMenuViewModel()
        viewModel.loadMenuState(MoreMenuConfiguration(audio, factory, NavController(app), app, null, null, false, false))
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.menuItems.value.orEmpty().map { it.titleRes }
    }

    @Test
    fun queueActionsNeedAQueuedTrackAndDownloadNeedsASignedInViewer() {
        val audio = AudioDto(uuid = "a1")
        assertEquals(listOf(R.string.add_to_library), titles(factory(signedIn = false), audio))

        player.setPlaylist(listOf(AudioDto(uuid = "queued")))
        assertEquals(
            listOf(R.string.add_to_library, R.string.add_next_listen, R.string.add_to_queue, R.string.download),
            titles(factory(signedIn = true), audio),
        )
    }
}
