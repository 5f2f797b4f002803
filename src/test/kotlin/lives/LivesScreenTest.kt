/*
 * Starts the real app under Robolectric, backed by a MockWebServer that serves the configuration,
 * the lives page and a channel schedule. It navigates to the main fragment, opens the live menu
 * item, waits for the lives row, and then lays out the list so that the row's carousel exists.
 * Once a card's image URL is filled in, the test checks that the card shows the program on air
 * rather than the stream's own name and image. The server is stopped along with the app after the
 * test.
 */
package lives

import ade.tv.main.ui.MainActivity
import ade.tv.main.ui.main.MainFragment
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CarouselAdapter
import app.browse.exactly
import app.browse.onlineConfig
import app.browse.playUntil
import app.browse.stopApp
import app.cardstate.CardItemUiState.CardOneItemUiState
import app.config2.AppConfigSource
import app.core.MainNavDirections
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId

/**
 * The lives screen in the started app, its page and the channels' schedule served from this machine: once its row
 * is laid out, a live stream's card shows the program on air on its channel, with the show's image.
 */
@RunWith(RobolectricTestRunner::class)
class LivesScreenTest {
    /**
     * The schedule's dates are built from today in the Montreal zone, so the test does not depend
     * on a fixed date.
     */
    private val today = LocalDate.now(ZoneId.of("America/Montreal"))
    /**
     * A page holding one container with one live stream, whose channel source is 10; its own
     * image, nord.png, is not the one expected on the card.
     */
    private val lives = """{"discriminator":"PageEntity","id":1,"slug":"en-direct","typology":"PAGE","name":"En direct","associatedEntities":[
        {"discriminator":"ContainerEntity","id":11,"name":"Chaînes","associatedEntities":[{"discriminator":"VideoStreamEntity","id":101,
        "slug":"nord","typology":"VIDEO_STREAM","name":"Canal Nord en direct","image":{"url":"https://img/nord.png"},"channel":{"name":"Canal Nord","source":"10"}}]}]}"""
    /**
     * A single program running from yesterday 00:00 UTC to tomorrow 23:00 UTC, so it covers the
     * moment the test runs; the card is expected to take this entry's title and image.
     */
    private val schedule = """{"items":[{"tvChannel":"chaine-10","items":[{"webLive":true,"dateStart":"${today.minusDays(1)}T00:00:00+00:00",
        "dateEnd":"${today.plusDays(1)}T23:00:00+00:00","serieTitle":"Cuisine de saison","seriesImage":{"url":"https://img/cuisine.png"}}]}]}"""
    private val server = MockWebServer().apply {
        // Routes each request by its URL instead of by queue order, since the app makes several
        // requests in an order the test does not fix.
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return when {
                    // The served config has its placeholder host replaced by this server's URL and
                    // gains a livesSlug, which leads the lives screen to ask for the en-direct
                    // page.
                    url.encodedPath.startsWith("/configurations/") -> MockResponse().setBody(onlineConfig()
                        .replace("http://127.0.0.1/", url.resolve("/")!!.toString())
                        .replace("\"appId\": \"tvaplus\",", "\"appId\": \"tvaplus\", \"livesSlug\": \"en-direct\","))
                    url.queryParameter("slug") == "en-direct" -> MockResponse().setBody(lives)
                    // Any other path gets a 404.
                    url.encodedPath == "/cds/v1/tvatvschedule" -> MockResponse().setBody(schedule)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        start()
    }

    @After
    fun stop() = stopApp(server)

    @Test
    fun aLiveStreamsCardShowsTheProgramOnAirOnItsChannel() {
        // Set before the config fetch so that the config is read from this server.
        System.setProperty("config.baseUrl", server.url("/").toString())
        // Fetches the configuration through the Koin-registered source before the activity starts.
        runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        // Navigating to the main fragment and idling the looper lets its views and menu be created
        // before they are used.
        host.navController.navigate(MainNavDirections.mainFragment())
        shadowOf(Looper.getMainLooper()).idle()
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        main.requireBinding().mainMenu.requireViewById<View>(R.id.menuItemLive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The lives screen is found under the tag built from the menu item's id.
        val screen = main.childFragmentManager.findFragmentByTag("child_at_${R.id.menuItemLive}") as LivesFragment
        // Waits until the lives page has loaded and produced at least one row.
        playUntil("the lives row") { screen.adapter.itemCount > 0 }

        // A 1920 by 1080 measure and layout makes the RecyclerView create its first row, which
        // holds the carousel.
        screen.recyclerView.apply { measure(exactly(1920), exactly(1080)); layout(0, 0, 1920, 1080) }
        val cards = screen.recyclerView.getChildAt(0).requireViewById<RecyclerView>(R.id.carousel).adapter as CarouselAdapter<*, *>
        // The image URL fills in only once the schedule has been applied, so the test waits on it
        // before reading the card.
        playUntil("the program on air") { (cards.getItemAt(0) as CardOneItemUiState).imageUrl.isNotEmpty() }
        val card = cards.getItemAt(0) as CardOneItemUiState
        assertEquals("Cuisine de saison", card.primaryInfo)
        // The card shows the show's image from the schedule, not the stream's nord.png.
        assertEquals("https://img/cuisine.png", card.imageUrl)
    }
}
