/*
 * Checks SearchVm both end to end and on its own. The end-to-end test boots the full app against a
 * MockWebServer that serves the configuration and one content batch. It opens the search screen
 * from the main menu, types a query and polls until rows appear. The other tests build SearchVm by
 * hand over a recording SearchSource and a card factory that yields empty cards. They then set
 * queryData and read stateData and rowsData directly, with queries showing which changes actually
 * searched.
 */
package app.search

import ade.tv.main.App
import ade.tv.main.data.FlowState
import ade.tv.main.ui.MainActivity
import ade.tv.main.ui.main.MainFragment
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.browse.servedConfig
import app.browse.stopApp
import app.carousel2.MixedCarouselAdapter
import app.config2.AppConfigSource
import app.core.MainNavDirections
import com.sydarix.tvaplus.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.app.Application
import app.auth.session.SessionStore
import app.browse.allFeatures
import app.browse.allPermissions
import app.browse.noProgressions
import app.browse.noSteps
import app.browse.ottAuthService
import app.browse.screenConfig
import app.browse.unused
import app.cardstate.CardItemUiState
import app.carousel.CarouselUiStateFactory
import app.carousel.ContentDtoUiStateFactory
import app.carousel.ContentListUiStateFactory
import app.carousel.ItemUiStateFactory
import app.carousel.StandardItemUiStateFactory
import app.content2.ProgressionLoader
import app.search3.SearchSource
import app.ui.context.AppContextProvider
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Search: a query's results become an emissions row then an episodes row, in the menu's search screen too; failures and short queries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchVmTest {

    /**
     * Used by the hand-built factories and view model.
     */
    private val application = RuntimeEnvironment.getApplication()
    private val config = screenConfig()
    /**
     * Collects each search criterion in arrival order; each test gets a fresh instance, so it
     * starts empty.
     */
    private val queries = mutableListOf<String>()

    private fun viewModel(answer: CommonResult<List<ContentDto>>): SearchVm {
        val source = object : SearchSource<List<ContentDto>> {
            // Records the query, then returns the same fixed result whatever the query.
            override suspend fun search(searchCriteria: String) = answer.also { queries += searchCriteria }
            // A null or empty list counts as no results.
            override fun isEmpty(response: List<ContentDto>?) = response.isNullOrEmpty()
        }
        val auth = ottAuthService(config)
        val permissions = allPermissions
        val features = allFeatures
        // Each result is a standard card; what the card shows is not what is checked here.
        val standard = object : StandardItemUiStateFactory {
            override fun createStandardItemUiState(
                contentDto: ContentDto, contentListTypeEnum: com.sydarix.qub.common.media.dto.library.ContentListTypeEnum,
                presentationFormatEnum: com.sydarix.qub.common.media.dto.library.PresentationFormatEnum,
                containerOverlayMode: com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode, resolutionTimestamp: Long,
            ): CardItemUiState = CardItemUiState.EmptyCardItemUiState
        }
        // The carousel, item and content-list factories are chained by hand from the same config,
        // permissions and features the view model receives.
        val carousels = CarouselUiStateFactory(
            application, config, SourceImageFormat.CIRCLE, ItemUiStateFactory(unused(), ContentDtoUiStateFactory(application, config, permissions, features, unused()), unused(), standard),
            features, noSteps, unused<SessionStore>(),
        )
        val states = ContentListUiStateFactory(unused(), unused(), carousels)
        return SearchVm(source, ProgressionLoader(noProgressions), AppContextProvider(application), auth, permissions, config, features, states)
    }

    @Test
    @Config(application = App::class)
    fun theMenusSearchScreenShowsTheServedResultsOfATypedQuery() {
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Configuration requests get the served configuration, the batch endpoint gets one
                // series and one episode, and any other path a 404.
                override fun dispatch(request: RecordedRequest) = when {
                    request.path!!.startsWith("/configurations/") -> servedConfig(request)
                    request.path!!.endsWith("/v3/contents/batch") -> MockResponse().setBody(
                        """[{"results":[{"objectType":"VideoShow","typology":"VIDEO_SHOW","subTypology":"SERIES","id":"s1","slug":"show","name":"Show"},
                          {"objectType":"Video","typology":"VIDEO","subTypology":"EPISODE","id":"v1","slug":"video","name":"Video"}]}]""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
            start()
        }
        try {
            // The property is set before fetchConfig runs, so the configuration is fetched from
            // the mock server.
            System.setProperty("config.baseUrl", server.url("/").toString())
            // The configuration is loaded once up front so the activity starts with it in place.
            runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
            val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
            host.navController.navigate(MainNavDirections.mainFragment())
            shadowOf(Looper.getMainLooper()).idle()
            val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
            // Clicking the menu's search item adds the search screen as a child fragment tagged
            // with that item's id, which is how it is found below.
            main.requireBinding().mainMenu.requireViewById<View>(R.id.menuItemSearch).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val search = main.childFragmentManager.findFragmentByTag("child_at_${R.id.menuItemSearch}") as SearchFragment

            // As the on-screen keyboard types into the query view.
            search.requireBinding().searchQueryView.setText("hockey")
            val rows = search.requireBinding().recyclerView.adapter as MixedCarouselAdapter
            // Results arrive asynchronously, so the test polls for up to 10 s, idling the main
            // looper every 20 ms until the adapter's list fills.
            val deadline = System.currentTimeMillis() + 10_000
            while (rows.currentList.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The series lands in the emissions row and the episode in the episodes row, in that
            // order.
            assertEquals(listOf("Émissions", "Épisodes"), rows.currentList.map { it.title })
        } finally {
            // Runs in finally, so a failed assertion still reaches it.
            stopApp(server)
        }
    }

    private fun show(id: String) = VideoParentDto().apply { this.id = id; slug = "show-$id" }
    private fun episode(id: String) = VideoDto().apply { this.id = id; slug = "episode-$id" }

    @Test
    fun resultsAreGroupedIntoEmissionsThenEpisodesAndOtherTypesAreDropped() {
        // Two episodes, one audio item and one show; the audio item belongs to neither row.
        val vm = viewModel(CommonResult.success(listOf(episode("e1"), AudioDto(), show("s1"), episode("e2"))))

        // Setting queryData searches at once: the source and state are checked on the next lines
        // without idling, and the untrimmed value reaches the source as typed.
        vm.queryData.value = " news "
        assertEquals(listOf(" news "), queries)
        assertEquals(FlowState.SUCCESS, vm.stateData.value)
        val rows = vm.rowsData.value!!
        assertEquals(listOf("Émissions", "Épisodes"), rows.map { it.title })
        // One show and two episodes give row sizes 1 and 2, so the AudioDto was dropped.
        assertEquals(listOf(1, 2), rows.map { it.items.size })

        // The same trimmed query is not searched again; a retry is.
        vm.queryData.value = "news"
        // "news" equals " news " once trimmed, so no new search runs and the count stays at 1.
        assertEquals(1, queries.size)
        vm.retrySearch()
        assertEquals(2, queries.size)
    }

    @Test
    fun aFailedSearchShowsTheFailureAndAOneLetterQueryDoesNotSearch() {
        val failure = IllegalStateException("down")
        val vm = viewModel(CommonResult.error(failure))

        // A one-letter query stays INITIAL and never reaches the source.
        vm.queryData.value = "n"
        assertEquals(FlowState.INITIAL, vm.stateData.value)
        assertEquals(0, queries.size)

        vm.queryData.value = "news"
        // The failing source turns the state to FAILURE and leaves rowsData unset.
        assertEquals(FlowState.FAILURE, vm.stateData.value)
        assertNull(vm.rowsData.value)
    }
}
