/*
 * Hosts the web view fragments in a Robolectric activity and checks, through the shadow WebView,
 * which address each one loads. A MockWebServer serves the remote configuration to a real config
 * service built with Retrofit, so slug pages resolve against the story URL that this configuration
 * supplies. Fetching a second configuration with a new story host checks that the slug page
 * reloads. The tests also call the web view's clients directly to check which host gets the
 * configured credentials and which origin is granted location. The server starts when the test
 * instance is built and is shut down in the @After hook, together with Koin.
 */
package com.sydarix.qub.toolbox.webview

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.config.mapper.ConfigApi
import app.config.mapper.ConfigService
import app.config.mapper.MoshiProvider
import app.config2.AppConfigSource
import app.config2.EnvironmentProvider
import app.di2.ViewModelModules
import app.log.CrashlyticsLogger
import app.prefs.SharedPreferencesStore
import app.socket.TimberLogger
import com.sydarix.qub.common.configuration.ConfigAppName
import com.sydarix.qub.common.configuration.ConfigPlatformName
import com.sydarix.qub.common.configuration.Environment
import com.sydarix.qub.toolbox.customPage.CustomPageFragment
import com.sydarix.qub.toolbox.internalWebView.InternalWebviewFragment
import com.sydarix.tvaplus.R
import kotlinx.coroutines.runBlocking
import network.ConnectionChecker
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import app.di4.appModule
import org.koin.core.qualifier.named
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.ScheduleDirections
import com.sydarix.qub.toolbox.schedule.ScheduleFragment
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
/** The web view screens open the page their navigation arguments name; the slug one on the configured site, with its credentials. */
class WebviewScreensTest {
    /**
     * A new server is started for each test instance, and each fetchConfig call consumes one
     * response enqueued beforehand.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
    }

    /**
     * Builds a fully set-up activity, attaches the fragment synchronously and idles the main
     * looper, so the view and its first page load are ready when this returns.
     */
    private fun show(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * The internal web view uses a different id for its WebView than the other screens, so the id
     * is chosen by fragment type; lastLoadedUrl is the shadow's record of the latest loadUrl.
     */
    private fun lastUrl(fragment: Fragment) =
        shadowOf(fragment.requireView().findViewById<WebView>(if (fragment is InternalWebviewFragment) R.id.webview else R.id.webView)).lastLoadedUrl

    @Test
    fun theInternalWebviewOpensTheAddressOfItsArgumentsAndShowsItInItsBar() {
        // The title is null, so the bar shows the URL instead, as the next assertion checks.
        val fragment = show(InternalWebviewFragment().apply { arguments = bundleOf("url" to "https://example.org/aide", "title" to null) })

        assertEquals("https://example.org/aide", lastUrl(fragment))
        assertEquals("https://example.org/aide", fragment.requireView().findViewById<TextView>(R.id.actionBarTitleTv)!!.text.toString())
    }

    @Test
    fun theSlugWebviewOpensItsSlugOnTheConfiguredSiteAndReloadsWhenANewConfigurationMovesIt() {
        val config = configService()
        // The story URL ends with a slash and the slug is appended to it: /histoires/ plus la-une
        // gives /histoires/la-une.
        server.enqueue(MockResponse().setBody(configJson("${server.url("/histoires/")}")))
        // The first configuration is fetched before Koin starts, so the fragment finds it already
        // loaded.
        runBlocking { config.fetchConfig() }
        startKoin { modules(ViewModelModules.module, module { single<AppConfigSource> { config } }) }

        val fragment = show(SlugWebviewFragment().apply { arguments = bundleOf("slug" to "la-une", "title" to "La une") })
        assertEquals("${server.url("/histoires/la-une")}", lastUrl(fragment))

        // The second configuration moves the story URL to another host and raises increment from 4
        // to 5. The replace only takes effect while the bundled JSON contains the exact text
        // "increment": 4.
        server.enqueue(MockResponse().setBody(configJson("https://recits.example.org/").replace("\"increment\": 4", "\"increment\": 5")))
        runBlocking { config.fetchConfig() }
        // Lets the fragment react on the main thread to the new configuration before the loaded
        // URL is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The reload opens the new address (whose host now answers the auth challenge), then asks the page to reload.
        assertEquals("javascript:window.location.reload()", lastUrl(fragment))
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)!!
        val answers = mutableListOf<String>()
        // Records each answer in order: credentials as user:password, a refusal as cancel.
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) { answers += "$username:$password" }
            override fun cancel() { answers += "cancel" }
        }
        // The host of the new story URL is offered the configured webAuth credentials, u and p.
        shadowOf(webView).webViewClient.onReceivedHttpAuthRequest(webView, handler, "recits.example.org", "r")
        // Any other host is refused, which gives the expected order: u:p, then cancel.
        shadowOf(webView).webViewClient.onReceivedHttpAuthRequest(webView, handler, "ailleurs.example.org", "r")
        assertEquals(listOf("u:p", "cancel"), answers)
    }

    @Test
    fun aCustomPageOpensItsSlugOnTheConfiguredSiteAndAsksForLocationWhenItsIdNeedsIt() {
        val config = configService()
        server.enqueue(MockResponse().setBody(configJson("${server.url("/histoires/")}")))
        runBlocking { config.fetchConfig() }
        startKoin { modules(ViewModelModules.module, module { single<AppConfigSource> { config } }) }

        // The customId real-estate-data is what leads to the location request checked below.
        val fragment = show(CustomPageFragment().apply { arguments = bundleOf("slug" to "immobilier", "title" to "Immobilier", "customId" to "real-estate-data") })

        assertEquals("${server.url("/histoires/immobilier")}", lastUrl(fragment))
        // Fine and coarse location are asked for together in one request, fine first.
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(fragment.requireActivity()).lastRequestedPermission.requestedPermissions.toList(),
        )
        // The page's own site gets the location, another origin (a frame it embeds) does not.
        val granted = mutableMapOf<String, Boolean>()
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)!!
        // The first origin is the server root, the page's own site; the second is an unrelated
        // host.
        for (origin in listOf("${server.url("/")}", "https://pisteur.example.org/"))
            // The callback stores each decision by origin and ignores its third argument, whether
            // to retain the decision.
            shadowOf(webView).webChromeClient.onGeolocationPermissionsShowPrompt(origin) { o, allow, _ -> granted[o] = allow }
        assertEquals(mapOf("${server.url("/")}" to true, "https://pisteur.example.org/" to false), granted)
    }

    @Test
    fun theScheduleScreenOpensTheConfiguredScheduleOfItsFamilyAndLogsTheChoice() {
        val config = configService()
        // The story URL is not used here. The replace inserts a radioScheduleUrl entry just before
        // storyUrl in the JSON that configJson builds.
        server.enqueue(MockResponse().setBody(configJson("").replace("\"storyUrl\"", "\"radioScheduleUrl\": \"${server.url("/horaire-radio")}\", \"storyUrl\"")))
        runBlocking { config.fetchConfig() }
        val families = mutableListOf<Any?>()
        // A dynamic proxy implements AnalyticsTracker. It records the first argument of
        // trackFamilyFilter and throws on any other method, so any other tracking call fails the
        // test.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, args ->
            if (m.name == "trackFamilyFilter") families += args[0] else throw UnsupportedOperationException(m.name)
        } as AnalyticsTracker
        // The tracker is bound under the ANALYTICS_EVENT_SERVICE name, and appModule supplies the
        // schedule screen's other dependencies.
        startKoin { modules(ViewModelModules.module, appModule, module {
            single<AppConfigSource> { config }
            single(named("ANALYTICS_EVENT_SERVICE")) { tracker }
        }) }

        // The arguments come from the schedule navigation action for the radio family, so the
        // screen opens the radio schedule URL from the configuration.
        val fragment = show(ScheduleFragment().apply { arguments = ScheduleDirections.scheduleAction(FamilyTypeEnum.RADIO).arguments })

        assertEquals("${server.url("/horaire-radio")}", lastUrl(fragment))
        assertEquals(listOf(FamilyTypeEnum.RADIO), families)
    }

    /**
     * Starts from the bundled online-config resource and inserts storyUrl and webAuth credentials
     * right after appId. If that exact appId text is absent, nothing is inserted.
     */
    private fun configJson(storyUrl: String) = javaClass.getResource("/config/online-config.json")!!.readText()
        .replace("\"appId\": \"tvaplus\",", "\"appId\": \"tvaplus\", \"storyUrl\": \"$storyUrl\", \"webAuth\": {\"username\": \"u\", \"password\": \"p\"},")

    /**
     * Builds the real config service against the mock server: Retrofit with the app's Moshi, a
     * config preference store, the production environment, a connection checker that always
     * reports online, and the app's loggers.
     */
    private fun configService(): AppConfigSource {
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.build()))
            .build().create(ConfigApi::class.java)
        return ConfigService(
            api, SharedPreferencesStore(context.getSharedPreferences("config", Context.MODE_PRIVATE)),
            object : EnvironmentProvider { override val environment = Environment.PROD },
            ConfigAppName.TVAPLUS, ConfigPlatformName.ANDROIDTVAPP, "v1.2.3 (42)",
            object : ConnectionChecker { override fun isOnline(connectivityManager: ConnectivityManager) = true },
            context.getSystemService(ConnectivityManager::class.java)!!, TimberLogger(), CrashlyticsLogger()
        )
    }
}
