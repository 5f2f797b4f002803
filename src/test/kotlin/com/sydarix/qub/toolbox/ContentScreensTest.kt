/*
 * Each test serves a configuration and a home page from a MockWebServer and swaps
 * GetEntityDetailsUseCase in Koin for a fake that records each requested slug and answers from a
 * map. It then starts MainActivity, clicks an item through ItemClickHandler and lets the main
 * looper run until the opened screen's recycler shows carousel rows. The assertions compare the
 * navigation destination, the slugs asked for, the adapter's list ids and the rendered row titles.
 * The server and app are torn down after every test through stopApp.
 */
package com.sydarix.qub.toolbox

import app.browse.stopApp
import app.browse.servedConfig
import ade.tv.main.ui.MainActivity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfigSource
import app.home.feed.MultiContentScreenViewHolder
import app.multicontent2.BaseMultiContentFragment
import app.navigation3.ItemClickHandler
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.audio.show.TelraFenFragment
import com.sydarix.qub.toolbox.catchUp.CatchUpFragment
import com.sydarix.qub.toolbox.feed.FeedFragment
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.qub.toolbox.page.PageFragment
import com.sydarix.qub.toolbox.video.videoParent.VideoParentFragment
import com.sydarix.tvaplus.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.GetEntityDetailsUseCase
import java.time.Duration

/**
 * The toolbox's content screens, opened in the started app by a click on their item (as
 * ItemClickHandler navigates), load their slug's content and show each of its lists as a carousel
 * row of the multi-content screen adapter, whose cards' more-menu buttons open the card's more-menu.
 */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    /**
     * Configuration requests get servedConfig with the current feature flags; the home endpoint
     * gets a fixed page whose next field carries the slug the catch-up test later expects to be
     * asked for; every other path gets 404.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return when {
                    // featureFlags is read when a request arrives, not when the server starts, so
                    // the dispatcher sees both the property's later initialisation and any
                    // reassignment a test makes before open.
                    url.encodedPath.startsWith("/configurations/") -> servedConfig(request, featureFlags)
                    url.encodedPath.endsWith("/v1/home") -> MockResponse().setBody(
                        """{"discriminator":"PageEntity","id":7,"slug":"rattrapage","typology":"PAGE","name":"Rattrapage","next":"rattrapage-listes"}"""
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Starting in the initializer makes the server's URL available by the time open sets the
        // base URL property.
        start()
    }

    /** The served configuration's feature flags. */
    private var featureFlags = """{"home": {"ads": true}}"""

    /** The slugs the content service was asked for, and what it hands back for each. */
    private val asked = mutableListOf<String?>()
    /**
     * A slug missing from this map makes the fake return null instead of a result.
     */
    private val served = mutableMapOf<String, ContentDto>()

    /**
     * Set by open; the tests read it for the current destination and to find the more-menu dialog.
     */
    private lateinit var host: NavHostFragment

    @After
    fun stop() = stopApp(server)

    /**
     * Builds one content list per id, each holding a single blank VideoParentDto and labelled with
     * the id in upper case, which is what the title assertions expect.
     */
    private fun lists(vararg ids: String) = ids.map { ContentListDto(contents = listOf(VideoParentDto())).apply { id = it; label = it.uppercase() } }

    /** Starts the app and clicks an item of [type]; returns the screen it opened. */
    private inline fun <reified F : Fragment> open(type: ItemType, item: MultiContentData): F {
        // The base URL must be set before fetchConfig so the configuration is fetched from the
        // mock server.
        System.setProperty("config.baseUrl", server.url("/").toString())
        val koin = GlobalContext.get()
        // runBlocking makes the configuration load complete before the fake is registered and the
        // activity starts.
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        // Registering the fake before the activity is built means screens created by the click
        // resolve it instead of the real use case.
        loadKoinModules(module {
            factory<GetEntityDetailsUseCase> {
                object : GetEntityDetailsUseCase {
                    @Suppress("UNCHECKED_CAST")
                    override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                        asked += params.slug
                        // The unchecked cast relies on each test storing a DTO of the type the
                        // opened screen asks for.
                        return served[params.slug]?.let { CommonResult.success(it as T) }
                    }
                }
            }
        })
        // Taking the activity through create, start, resume and visible makes its navigation host
        // exist and its views get laid out.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        // onItemClick receives the item type as its ordinal together with the clicked item.
        ItemClickHandler(activity, host.navController, koin.get(), TrackingSourceType.SOURCE_TYPE_CONTENT, configService = koin.get())
            .onItemClick(type.ordinal, item)
        val looper = shadowOf(Looper.getMainLooper())
        // Polls up to 50 rounds, each advancing the main looper's clock by 100 ms and then
        // sleeping 20 ms of real time so background threads can post their results, and stops
        // early once the current screen shows a carousel row. With no row after the last round the
        // method still returns the screen, and the test's own assertions fail.
        for (i in 1..50) {
            looper.idleFor(Duration.ofMillis(100))
            if (rows(host.childFragmentManager.primaryNavigationFragment as? BaseMultiContentFragment).isNotEmpty()) break
            Thread.sleep(20)
        }
        // Because F is reified, this cast is checked: if the click opened a different screen type,
        // it throws here.
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    /**
     * Only view holders currently attached to the recycler count, so rows not yet laid out are
     * missed; a null screen or recycler gives an empty list.
     */
    private fun rows(screen: BaseMultiContentFragment?) = screen?.recyclerView?.let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }.orEmpty().filterIsInstance<MultiContentScreenViewHolder>()

    /**
     * Throws if a row lacks the header title view; index 0 is the first row, whose title the tests
     * leave unchecked.
     */
    private fun titles(screen: BaseMultiContentFragment) =
        rows(screen).map { it.itemView.findViewById<TextView>(R.id.multiContentHeaderTitleTextView)!!.text.toString() }

    @Test
    fun anAudioShowShowsItsListsAsRows() {
        served["la-balado"] = AudioShowDto().apply { slug = "la-balado"; label = "La balado"; associatedEntities = lists("episodes", "extraits") }
        val screen = open<TelraFenFragment>(ItemType.TelraFen, MultiContentData(id = "1", idQobuz = "", slug = "la-balado", title = "La balado", itemType = ItemType.TelraFen))

        assertEquals(R.id.telraFenFragment, host.navController.currentDestination?.id)
        // distinct() tolerates the screen asking for its slug more than once; only which slugs
        // were requested matters.
        assertEquals(listOf<String?>("la-balado"), asked.distinct())
        // snapshot() reads the adapter's loaded items, so list ids are checked apart from which
        // rows happen to be attached.
        assertEquals(listOf("episodes", "extraits"), screen.multiContentScreenAdapter.snapshot().items.map { it.id })
        assertEquals(2, rows(screen).size)
        // The first row of a screen shows no title; the others show their list's.
        assertEquals("EXTRAITS", titles(screen)[1])
    }

    @Test
    fun aShowShowsItsListsAsRows() {
        served["la-serie"] = VideoParentDto().apply { slug = "la-serie"; label = "La série"; associatedEntities = lists("bonus", "semblables") }
        val screen = open<VideoParentFragment>(ItemType.VideoParent, MultiContentData(id = "2", idQobuz = "", slug = "la-serie", title = "La série", itemType = ItemType.VideoParent))

        assertEquals(R.id.toolboxVideoParentFragment, host.navController.currentDestination?.id)
        assertEquals(listOf<String?>("la-serie"), asked.distinct())
        assertEquals(listOf("bonus", "semblables"), screen.multiContentScreenAdapter.snapshot().items.map { it.id })
        assertEquals("SEMBLABLES", titles(screen)[1])
    }

    @Test
    fun theCatchUpLinkShowsTheFamilysLatestVideosAsRows() {
        served["rattrapage-listes"] = PageDto().apply { slug = "rattrapage-listes"; associatedEntities = lists("hier", "semaine") }
        // The link item has an empty slug and the id RATTRAPAGE, yet the asserted request is for
        // rattrapage-listes, the value the served home page gives as next.
        val screen = open<CatchUpFragment>(ItemType.Link, MultiContentData(id = "RATTRAPAGE", idQobuz = "", slug = "", title = "Rattrapage", itemType = ItemType.Link))

        assertEquals(R.id.catchUpFragment, host.navController.currentDestination?.id)
        assertEquals(listOf<String?>("rattrapage-listes"), asked.distinct())
        assertEquals(listOf("hier", "semaine"), screen.multiContentScreenAdapter.snapshot().items.map { it.id })
        assertEquals("SEMAINE", titles(screen)[1])
        // The title view shows the catch_up string resource rather than the clicked item's title.
        assertEquals(screen.getString(R.string.catch_up), screen.requireView().requireViewById<TextView>(R.id.titleTextView).text)
    }

    @Test
    fun aFeedShowsItsListsAsRowsUnderItsTitle() {
        served["regions"] = FeedDto(headerTitle = "Nos régions").apply { slug = "regions"; associatedEntities = lists("quebec", "montreal") }
        val screen = open<FeedFragment>(ItemType.Feed, MultiContentData(id = "3", idQobuz = "", slug = "regions", title = "Régions", itemType = ItemType.Feed))

        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)
        assertEquals(listOf<String?>("regions"), asked.distinct())
        assertEquals(listOf("quebec", "montreal"), screen.multiContentScreenAdapter.snapshot().items.map { it.id })
        assertEquals("MONTREAL", titles(screen)[1])
        // The header shows the feed's header title, before its own title and the item's.
        assertEquals("Nos régions", screen.getHeaderBinding()!!.title.text.toString())
        // Only a source's feed offers its follow button.
        assertEquals(View.GONE, screen.getHeaderBinding()!!.followButton.visibility)
    }

    @Test
    fun aPageShowsItsListsAsRowsUnderItsTitle() {
        served["noel"] = PageDto().apply { slug = "noel"; label = ""; associatedEntities = lists("films", "series") }
        val screen = open<PageFragment>(ItemType.Page, MultiContentData(id = "4", idQobuz = "", slug = "noel", title = "Noël", itemType = ItemType.Page))

        assertEquals(R.id.pageFragment, host.navController.currentDestination?.id)
        assertEquals(listOf<String?>("noel"), asked.distinct())
        assertEquals(listOf("films", "series"), screen.multiContentScreenAdapter.snapshot().items.map { it.id })
        assertEquals("SERIES", titles(screen)[1])
        // A page with neither header title nor title keeps the one it was opened with.
        assertEquals("Noël", screen.getHeaderBinding()!!.title.text.toString())
    }

    @Test
    fun aCardsMoreMenuButtonOnAPageOpensThatCardsMoreMenu() {
        // Turns on the audio more-menu and library flags; this must happen before open, which
        // fetches the configuration.
        featureFlags = """{"AUDIO": {"moreMenu": true, "library": true}}"""
        val audio = AudioDto(showName = "Le show", uuid = "a1").apply { id = "a1"; slug = "episode"; label = "Épisode" }
        served["noel"] = PageDto().apply {
            // A single LIST-type list holding one audio card yields exactly one row, which
            // single() below relies on.
            slug = "noel"; associatedEntities = listOf(ContentListDto(listOf(audio), ContentListTypeEnum.LIST).apply { id = "balados" })
        }
        val screen = open<PageFragment>(ItemType.Page, MultiContentData(id = "4", idQobuz = "", slug = "noel", title = "Noël", itemType = ItemType.Page))

        rows(screen).single().itemView.findViewById<View>(R.id.cardTwoMoreMenuImageButton)!!.performClick()
        // Advancing the looper by a second after the click lets the dialog fragment be added and
        // laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The dialog is looked up by tag in the navigation host's child fragment manager.
        val menu = (host.childFragmentManager.findFragmentByTag("MoreMenuFragment") as DialogFragment).requireView()
        val items = menu.requireViewById<RecyclerView>(R.id.moreMenuRecyclerView)
        // With these flags the menu holds the add-to-library entry and nothing else.
        assertEquals(listOf(screen.getString(R.string.add_to_library)),
            (0 until items.childCount).map { items.getChildAt(it).requireViewById<TextView>(R.id.moreMenuItemTitle).text.toString() })
    }
}
