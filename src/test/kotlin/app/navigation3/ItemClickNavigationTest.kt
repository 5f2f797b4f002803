/*
 * Starts the real MainActivity against a MockWebServer that serves the configuration, then drives
 * ItemClickHandler over the activity's NavHostFragment. The configuration must be fetched through
 * Koin before the activity is built, so screens and the handler read the internal-links entry.
 * Story clicks are followed into StoryWebviewFragment and its more-menu sheet. Link clicks are
 * checked for which destination they reach or which intent they start. Each test starts with its
 * own start() call and shuts down in stop().
 */
package app.navigation3

import ade.tv.main.ui.MainActivity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.browse.stopApp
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A click on a story item, handled by ItemClickHandler over the launcher activity's navigation
 * host, opens the story screen on that story's slug, its web view in place; there, a content's
 * more-menu sheet lists the content's actions, and the chosen one runs and closes the sheet. An
 * external link opens in the in-app web view when its site is one of the configuration's internal
 * links, and in the browser otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class ItemClickNavigationTest {
    /**
     * Configuration requests get the JSON resource with an internalLinks news entry spliced after
     * the appId field; every other path gets 404. The splice only happens if the resource has that
     * exact text. Otherwise the configuration has no internal links and the in-app web view case
     * fails.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/configurations/")) MockResponse().setBody(
                    javaClass.getResource("/config/online-config.json")!!.readText()
                        .replace("\"appId\": \"tvaplus\",", "\"appId\": \"tvaplus\", \"internalLinks\": {\"news\": \"https://www.tva.example\"},")
                )
                else MockResponse().setResponseCode(404)
        }
        // Started at construction, so its url is ready when start() sets the base-URL property.
        start()
    }

    @After
    fun stop() = stopApp(server)

    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    /** The started app, and a click handler over its navigation host and configuration. */
    private fun start(): ItemClickHandler {
        // The property must be set before fetchConfig, which reads it to reach this server.
        System.setProperty("config.baseUrl", server.url("/").toString())
        // GlobalContext.get() uses the already started Koin container and throws if none is
        // running.
        val koin = GlobalContext.get()
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        // Created and started, not resumed; that is enough for the navigation host's fragments to
        // exist.
        activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        // The handler navigates with the host's controller and reports clicks with the content
        // source type.
        return ItemClickHandler(activity, host.navController, koin.get(), TrackingSourceType.SOURCE_TYPE_CONTENT, configService = koin.get())
    }

    /** The started app's story screen, opened by a click on a story item. */
    private fun openStory(): StoryWebviewFragment {
        val handler = start()
        val story = MultiContentData(id = "1", idQobuz = "", slug = "une-histoire", title = "Une histoire", itemType = ItemType.Story)
        // The click's type argument is ItemType's ordinal, matching the item's itemType.
        handler.onItemClick(ItemType.Story.ordinal, story)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the host's primary navigation fragment is the destination just opened.
        return host.childFragmentManager.primaryNavigationFragment as StoryWebviewFragment
    }

    @Test
    fun storyItemClickOpensTheStoryScreenOnItsSlug() {
        val screen = openStory()
        assertEquals(R.id.storyWebviewFragment, host.navController.currentDestination?.id)
        assertEquals("une-histoire", StoryWebviewFragmentArgs.fromBundle(screen.requireArguments()).storySlug)
        // The story screen's web view is inflated with the screen.
        assertNotNull(screen.requireView().findViewById<WebView>(R.id.webView))
    }

    @Test
    fun moreMenuListsTheContentsActionsAndRunsTheChosenOne() {
        val screen = openStory()
        val story = StoryDto().apply { label = "Une histoire"; absoluteUrl = "https://tva/une-histoire" }
        // createMoreMenu builds the menu from the story's label and url. The sheet is shown in the
        // screen's parent fragment manager, where it is looked up below.
        screen.showMoreMenu(screen.createMoreMenu(story))
        shadowOf(Looper.getMainLooper()).idle()

        // single() also proves the sheet is the only dialog fragment shown.
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val list = sheet.requireDialog().requireViewById<RecyclerView>(R.id.moreMenuRecyclerView)
        val share = list.findViewHolderForAdapterPosition(0)!!.itemView
        // A story offers exactly one action, share.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.share), share.requireViewById<TextView>(R.id.moreMenuItemTitle).text)

        share.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Share starts a chooser intent, and nextStartedActivity takes it off the recorded list.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.application).nextStartedActivity.action)
        // Running the action also dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun externalLinkToAConfiguredInternalSiteOpensTheInAppWebViewAndAnyOtherTheBrowser() {
        val handler = start()
        // The link's url travels in extra; slug is empty.
        fun link(url: String) = MultiContentData(id = "2", idQobuz = "", slug = "", title = "Lien", extra = url, itemType = ItemType.ExternalLink)

        handler.onItemClick(ItemType.ExternalLink.ordinal, link("https://ailleurs.example/article"))
        shadowOf(Looper.getMainLooper()).idle()
        // A site outside the internal links starts an ACTION_VIEW intent carrying the url.
        val browser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://ailleurs.example/article", browser.dataString)

        // A url on the configured news site stays in the app, on internalWebviewFragment with a
        // url argument.
        handler.onItemClick(ItemType.ExternalLink.ordinal, link("https://www.tva.example/nouvelles/1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.internalWebviewFragment, host.navController.currentDestination?.id)
        assertEquals("https://www.tva.example/nouvelles/1", host.navController.currentBackStackEntry?.arguments?.getString("url"))
    }
}
