package app.navigation3

import ade.tv.main.ui.MainActivity
import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.config2.AppConfigSource
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.qub.toolbox.story.StoryWebviewFragment
import com.sydarix.qub.toolbox.story.StoryWebviewFragmentArgs
import com.sydarix.tvaplus.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A click on a story item, handled by ItemClickHandler over the launcher activity's navigation
 * host, opens the story screen on that story's slug, its web view in place.
 */
@RunWith(RobolectricTestRunner::class)
class ItemClickNavigationTest {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/configurations/")) MockResponse().setBody(javaClass.getResource("/config/online-config.json")!!.readText())
                else MockResponse().setResponseCode(404)
        }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("config.baseUrl")
        server.shutdown()
    }

    @Test
    fun storyItemClickOpensTheStoryScreenOnItsSlug() {
        System.setProperty("config.baseUrl", server.url("/").toString())
        val koin = GlobalContext.get()
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        val handler = ItemClickHandler(activity, host.navController, koin.get(), TrackingSourceType.SOURCE_TYPE_CONTENT)

        val story = MultiContentData(id = "1", idQobuz = "", slug = "une-histoire", title = "Une histoire", itemType = ItemType.Story)
        handler.onItemClick(ItemType.Story.ordinal, story)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.storyWebviewFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as StoryWebviewFragment
        assertEquals("une-histoire", StoryWebviewFragmentArgs.fromBundle(screen.requireArguments()).storySlug)
        assertNotNull(screen.requireView().findViewById<WebView>(R.id.webView))
    }
}
