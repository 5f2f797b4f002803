package ui.splash

import android.app.Application
import android.os.Looper
import app.auth3.AuthCheck
import app.browse.serveConfig
import app.browse.stopApp
import app.config2.AppConfigSource
import app.di2.ViewModelModules
import app.loading.ProgressState
import app.network.ConnectionCheckerImpl
import application.ApplicationModule
import com.sydarix.qub.common.configuration.ConfigState
import config.ConfigModule
import network.ConnectionChecker
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The splash's view model from the app's own Koin modules: it fetches the configuration from the
 * server that the config.baseUrl setting names, and lets the start go on once the intro video ended.
 * (App and its full module list do not compile yet; ConnectionChecker and AuthCheck come from
 * modules that are still out, so this test hands them in.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashStartTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = stopApp(server)

    @Test
    fun configFetchedFromTheConfiguredServerThenVideoEndEndsTheSplash() {
        serveConfig(server)
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                ViewModelModules.module, ConfigModule.getModule(), ApplicationModule.getModule(),
                module {
                    single<ConnectionChecker> { ConnectionCheckerImpl() }
                    factory<AuthCheck> { object : AuthCheck { override suspend fun check() = false } }
                },
            )
        }.koin
        val viewModel = koin.get<SplashViewModel>()
        val config = koin.get<AppConfigSource>()
        val states = mutableListOf<ProgressState>()
        viewModel.getUiState().observeForever { states += it }

        viewModel.fetchOnlineConfiguration()
        val deadline = System.currentTimeMillis() + 10_000
        while (config.configLiveData.value != ConfigState.DOWNLOADED) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "no configuration: ${config.configLiveData.value}" }
            Thread.sleep(20)
        }
        assertEquals("/configurations/TVAPLUS/ANDROIDTVAPP/1.15.0?appConfigVersion=1.15.0&increment=-1",
            server.takeRequest().path)
        // Configuration ready but the video still playing: the splash stays.
        assertEquals(ProgressState.Hiding, states.last())

        viewModel.setImageCacheInvalid(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProgressState.Idle, states.last())
    }
}
