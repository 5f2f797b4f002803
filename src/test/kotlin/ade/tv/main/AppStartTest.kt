package ade.tv.main

import ade.tv.main.ui.MainActivity
import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import app.config2.AppConfigSource
import app.modal.ModalDialogViewModel
import com.sydarix.tvaplus.R
import network.TextBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesStore

/**
 * The program's start: the manifest's App starts Koin, with the app as its Android context, with
 * the modules MainApplication lists (the screens' view models, the configuration, the platform
 * services, the connect definitions that name the app to the servers); the launcher activity
 * inflates its bound layout and its navigation host opens on the splash.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun appStartsKoinWithTheModulesItListsAndTheLauncherOpensOnTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Application>())
        koin.get<ModalDialogViewModel>()
        koin.get<PreferencesStore>()
        koin.get<AppConfigSource>()
        assertEquals("${app.getString(R.string.app_name)}/1.15.0  Tv", koin.get<TextBuilder>().build())

        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
    }
}
