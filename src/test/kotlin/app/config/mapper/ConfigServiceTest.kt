/*
 * Drives ConfigService against a MockWebServer through a Retrofit client with the app's Moshi
 * setup. The first test checks that a fetched configuration is stored. It then checks that a later
 * service, getting 204, sends the stored version meta in its query and rebuilds every config
 * section from the stored copy. The second test alters the body so the service rejects it and
 * stores nothing. Each service() call builds a fresh service on the same server and preferences
 * file, which is how the second fetch reads what the first one stored.
 */
package app.config.mapper

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.config2.EnvironmentProvider
import app.log.CrashlyticsLogger
import app.prefs.SharedPreferencesStore
import app.socket.TimberLogger
import com.sydarix.qub.common.configuration.ConfigAppName
import com.sydarix.qub.common.configuration.ConfigPlatformName
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.common.configuration.Environment
import kotlinx.coroutines.runBlocking
import network.ConnectionChecker
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigServiceTest {
    /**
     * Started as the field is built, so each test has its own server; stop() shuts it down after
     * the test.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The one preferences file behind every service a test builds; the rejection test inspects it
     * for the CONFIG_VERSION key.
     */
    private val prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE)
    /**
     * The full configuration served as the body; the rejection test derives its body from it by
     * text replacement.
     */
    private val json = javaClass.getResource("/config/online-config.json")!!.readText()

    @After
    fun stop() = server.shutdown()

    /**
     * Builds a service for PROD, app TVAPLUS on ANDROIDTVAPP, with a checker that always reports
     * online. The version string "v1.2.3 (42)" shows up in the request path as 1.2.3.
     */
    private fun service(): ConfigService {
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.build()))
            .build().create(ConfigApi::class.java)
        return ConfigService(
            api, SharedPreferencesStore(prefs),
            object : EnvironmentProvider { override val environment = Environment.PROD },
            ConfigAppName.TVAPLUS, ConfigPlatformName.ANDROIDTVAPP, "v1.2.3 (42)",
            object : ConnectionChecker { override fun isOnline(connectivityManager: ConnectivityManager) = true },
            context.getSystemService(ConnectivityManager::class.java)!!, TimberLogger(), CrashlyticsLogger()
        )
    }

    @Test
    fun fetchedConfigIsStoredAndServedFromTheCacheWhenTheServerHasNothingNew() {
        server.enqueue(MockResponse().setBody(json))
        val first = service()
        runBlocking { first.fetchConfig() }
        assertEquals(ConfigState.DOWNLOADED, first.configLiveData.value)
        // With nothing stored yet, appConfigVersion is the app's own 1.2.3 and increment is -1.
        assertEquals("/configurations/TVAPLUS/ANDROIDTVAPP/1.2.3?appConfigVersion=1.2.3&increment=-1",
            server.takeRequest().path)
        assertEquals("http://127.0.0.1/cds/", first.sourceConfig.url)

        // A 204 carries no body, so the second service can only end up CACHED by reading what the
        // first one stored.
        server.enqueue(MockResponse().setResponseCode(204))
        val second = service()
        runBlocking { second.fetchConfig() }
        // The stored meta is sent back, and the stored copy reads back whole.
        assertEquals("/configurations/TVAPLUS/ANDROIDTVAPP/1.2.3?appConfigVersion=7.1.0&increment=4",
            server.takeRequest().path)
        assertEquals(ConfigState.CACHED, second.configLiveData.value)
        assertEquals("tvaplus", second.appConfig.appId)
        assertEquals(1000L, second.appConfig.contentRefDuration)
        assertEquals(listOf("noel"), second.appConfig.specialSlugs)
        assertEquals("mobile-key", second.flagConfig.apiKey)
        assertEquals("client", second.localeConfig.clientId)
        assertEquals(mapOf("tv" to "tva"), second.socketConfig.appChannels)
        assertEquals(true, second.featureFlags.featureFlagsMap["home"]?.get("ads"))
        assertEquals(true, second.isLoaded)
    }

    @Test
    fun incompleteConfigIsRejectedAndNotStored() {
        // Renaming "prod" to "mock" and then "dev" to "prod" changes what the PROD environment
        // reads, and the service answers that with ERROR.
        server.enqueue(MockResponse().setBody(json.replace("\"prod\"", "\"mock\"").replace("\"dev\"", "\"prod\"")))
        val service = service()
        runBlocking { service.fetchConfig() }
        assertEquals(ConfigState.ERROR, service.configLiveData.value)
        // A rejected configuration leaves no stored version behind, so nothing is there for a
        // later cache fallback.
        assertFalse(prefs.contains("CONFIG_VERSION"))
        assertFalse(service.isLoaded)
    }
}
