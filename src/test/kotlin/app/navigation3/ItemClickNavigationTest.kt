package app.navigation3

import ade.tv.main.ui.MainActivity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfigSource
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.StoryDto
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
import org.junit.Assert.assertFalse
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
 * host, opens the story screen on that story's slug, its web view in place; there, a content's
 * more-menu sheet lists the content's actions, and the chosen one runs and closes the sheet.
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

    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    /** The started app's story screen, opened by a click on a story item. */
    private fun openStory(): StoryWebviewFragment {
        System.setProperty("config.baseUrl", server.url("/").toString())
        val koin = GlobalContext.get()
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        val handler = ItemClickHandler(activity, host.navController, koin.get(), TrackingSourceType.SOURCE_TYPE_CONTENT)

        val story = MultiContentData(id = "1", idQobuz = "", slug = "une-histoire", title = "Une histoire", itemType = ItemType.Story)
        handler.onItemClick(ItemType.Story.ordinal, story)
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as StoryWebviewFragment
    }

    @Test
    fun storyItemClickOpensTheStoryScreenOnItsSlug() {
        val screen = openStory()
        assertEquals(R.id.storyWebviewFragment, host.navController.currentDestination?.id)
        assertEquals("une-histoire", StoryWebviewFragmentArgs.fromBundle(screen.requireArguments()).storySlug)
        assertNotNull(screen.requireView().findViewById<WebView>(R.id.webView))
    }

    @Test
    fun moreMenuListsTheContentsActionsAndRunsTheChosenOne() {
        val screen = openStory()
        val story = StoryDto().apply { label = "Une histoire"; absoluteUrl = "https://tva/une-histoire" }
        screen.showMoreMenu(screen.createMoreMenu(story))
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val list = sheet.requireDialog().requireViewById<RecyclerView>(R.id.moreMenuRecyclerView)
        val share = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.share), share.requireViewById<TextView>(R.id.moreMenuItemTitle).text)

        share.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.application).nextStartedActivity.action)
        assertFalse(sheet.isAdded)
    }
}
