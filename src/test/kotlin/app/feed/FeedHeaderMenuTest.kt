/*
 * Starts the app's Koin context against a MockWebServer that serves the config, fetches that
 * config, then renders a FeedAdapter holding only a header menu in a RecyclerView of a real
 * activity. Around an explicit 1920 by 1080 layout, the looper is idled twice. The nested header
 * list must then hold one card per menu item, and tapping the second must reach the
 * ItemClickListener with the VideoParent type and the show's slug. The server starts at
 * construction and stopApp shuts it and the app down after each test.
 */
package app.feed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.exactly
import app.browse.serveConfig
import app.browse.stopApp
import app.browse.tap
import app.config2.AppConfigSource
import app.navigation3.ItemClickListener
import app.typography.ThemeHost
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.HeaderDto
import com.sydarix.qub.common.media.dto.MenuItemDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A feed's header menu, through the feed adapter, its menu header holder and the content menu's
 * card fours: it shows one card per menu item, and tapping one opens that item's content.
 */
@RunWith(RobolectricTestRunner::class)
class FeedHeaderMenuTest {
    /**
     * Started here, so it is already listening when serveConfig uses it.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = stopApp(server)

    @Test
    fun tappingAMenuItemOpensItsContent() {
        val opened = mutableListOf<MultiContentData>()
        // The type check runs on each click; opened records the data handed over, so the final
        // assert proves exactly one click arrived.
        val navigator = object : ItemClickListener {
            override fun onItemClick(itemType: Int, multiContentData: MultiContentData) {
                assertEquals(ItemType.VideoParent.ordinal, itemType)
                opened += multiContentData
            }
        }
        val show = VideoParentDto().apply { slug = "the-show"; label = "The show" }
        // Only the second item carries content, the show; the first has none.
        val menu = listOf(
            MenuItemDto(null, null).apply { label = "Home" },
            MenuItemDto(show, null).apply { label = "Shows" },
        )
        serveConfig(server)
        val koin = GlobalContext.get()
        // runBlocking waits for the fetch, so the config is loaded before the theme host and
        // adapter are used.
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        val adapter = FeedAdapter(navigator, {}, koin.get<ThemeHost>())
        adapter.setContent(FeedDto(header = HeaderDto(null, menu)))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val feed = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        feed.adapter = adapter
        activity.setContentView(feed)
        val root = activity.window.decorView
        // The first idle lets the activity attach the list and run posted work; the second, after
        // the explicit measure and layout, lets the nested header list lay out its cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.measure(exactly(1920), exactly(1080))
        root.layout(0, 0, 1920, 1080)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val items = feed.findViewById<RecyclerView>(R.id.itemHeaderRecyclerView)!!
        // Two cards laid out, one per menu item.
        assertEquals(menu.size, items.childCount)
        // Child 1 is "Shows", the item whose content is the-show.
        tap(items.getChildAt(1))

        assertEquals(listOf("the-show"), opened.map { it.slug })
    }
}
