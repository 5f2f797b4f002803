package ade.tv.main

import app.browse.configServer
import app.browse.stopApp
import ade.tv.main.ui.MainActivity
import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.auth3.AuthCheck
import app.config2.AppConfigSource
import app.deeplink.DeepLinkViewModel
import app.library5.ContentLibrary
import app.imagecache.CacheInvalidator
import app.modal.ModalDialogViewModel
import app.player.PlayerSharedViewModel
import app.video.VideoParentViewModel
import app.video4.PlaybackPositionProvider
import app.video4.VideoDetailsViewModel
import live.stream.VideoStreamViewModel
import feed.paging.FeedViewModel
import speakermenu.SpeakerMenuViewModel
import com.sydarix.tvaplus.R
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto
import version.VersionStatusService
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import network.TextBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesStore
import toolbox.multicontent.base.MultiContentBase

/**
 * The program's start: the manifest's App starts Koin, with the app as its Android context, with
 * the modules MainApplication lists (the screens' view models, the configuration, the platform
 * services, the connect definitions that name the app to the servers, di4's screens and services);
 * with a configuration fetched before, the launcher activity starts and resumes, its navigation
 * host on the splash.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = configServer()

    @After
    fun stop() = stopApp(server)

    @Test
    fun appStartsKoinWithTheModulesItListsAndTheLauncherOpensOnTheSplash() {
        System.setProperty("config.baseUrl", server.url("/").toString())
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Application>())
        koin.get<ModalDialogViewModel>()
        koin.get<PreferencesStore>()
        koin.get<AppConfigSource>()
        assertEquals("${app.getString(R.string.app_name)}/1.15.0  Tv", koin.get<TextBuilder>().build())

        // A configuration fetched before (the auth service that the resumed activity asks for
        // reads it).
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        // What the resumed activity asks di4's module for: the image cache check and the shared player.
        assertTrue(koin.get<AuthCheck>() is CacheInvalidator)
        koin.get<PlayerSharedViewModel>()
        // The video screens' models (VOD details, live stream, show) with their playlist and position sources.
        koin.get<VideoDetailsViewModel>().cancelRefreshTimer()
        koin.get<VideoStreamViewModel>()
        koin.get<VideoParentViewModel>()
        koin.get<PlaybackPositionProvider>()
        // The toolbox feed screen's model, with its reference-entity resolver.
        koin.get<FeedViewModel>()
        // The speaker menu's model, with the Bluetooth (A2DP) speakers.
        koin.get<SpeakerMenuViewModel>()
        // The library screen's contents (the v2 library API) and the deep links' resolver with its four filters.
        koin.get<ContentLibrary>()
        koin.get<DeepLinkViewModel>()
        // The library see-all screen's model, over the library's paging source.
        koin.get<MultiContentBase>()
        // The search see-all screen's model, over the search API the configuration's qubSearch names.
        koin.get<search.SearchViewModel>()
        // The splash plays its video from onResume on, and the video's end (on the player's thread) moves on to the main screen: the host is read before.
        val launcher = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null)
        val host = launcher.get().supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        val activity = launcher.resume().visible().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }

    @Test
    fun eachResumeChecksTheVersionAndShowsOneForcedUpdatePrompt() {
        System.setProperty("config.baseUrl", server.url("/").toString())
        runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
        loadKoinModules(module {
            single<VersionStatusService> { object : VersionStatusService {
                override suspend fun fetchVersionStatus(family: FamilyTypeEnum, platform: String, appVersion: String, majorOsVersion: String?) =
                    CommonResult.success(VersionStatusDto(AppUpdateState.FORCE, "2.0.0"))
            } }
        })
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun prompts() = launcher.get().supportFragmentManager.fragments.filter { it.tag == "ComposeDialogFragment" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, prompts().size)

        // Back from the store the prompt sent the viewer to, the activity resumes and checks again.
        prompts().forEach { (it as DialogFragment).dismissNow() }
        launcher.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, prompts().size)
    }
}
