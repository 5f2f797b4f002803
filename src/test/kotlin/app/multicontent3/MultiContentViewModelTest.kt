/*
 * Drives a MultiContentViewModel subclass built over SlugScreenFixture's card factories, with a
 * fixed clock and a 60 s refresh duration. The first test sets up the paging flow and initial
 * states before it asks for reference resolutions, then reads the updated flow through a paging
 * differ. The other two tests work through BrowseStateRepository visits and RefreshStateService
 * timers. Those timers run on the main looper's virtual time, which Robolectric's idleFor
 * advances. So the refresh threshold is crossed by idling the looper, not by moving the clock.
 */
package app.multicontent3

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.paging.PagingData
import app.browse.SlugScreenFixture
import app.browse.pagerRows
import app.browse.screenConfig
import app.browse.unused
import app.cardstate.CardItemUiState
import app.cardstate.ItemUiState
import app.cardstate.UiState2
import app.moremenu.command.ShareContentCommand
import app.prefs.SharedPreferencesStore
import browse.BrowseStateCache
import channel.details.ChannelDetailsPagingSource
import clock.Clock
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import home.BrowseStateRepository
import home.RefreshStateService
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.PlayerController
import state.RefreshStateObserver
import timer.TimerWrapper
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase

/** The multi-content screens: reference cards resolved in place, and a visited page flagged for refresh once its time is up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiContentViewModelTest {

    /**
     * The clock never moves: 1 000 ms becomes the resolved card's timestamp and the base of every
     * refresh computation.
     */
    private val clock = object : Clock { override fun currentTimeMillis() = 1_000L }
    /**
     * A 60 000 ms refresh duration; the second test crosses it at exactly 59 + 1 seconds.
     */
    private val config = screenConfig(AppConfigDto(contentRefreshDuration = 60_000L))

    /** A page screen over the program's own card factories; [pageKey] is its browse key. */
    private fun viewModel(
        details: GetEntityDetailsUseCase,
        pageKey: String = "",
        browseStates: BrowseStateCache? = null,
        refreshStates: RefreshStateObserver? = null,
    ): MultiContentViewModel = with(SlugScreenFixture(config)) {
        // The same details use case feeds both the paging source and PlayerController, so the
        // asked list sees every fetch. The qualified clock picks the test's fixed clock, whatever
        // the with-receiver declares.
        object : MultiContentViewModel(
            unused(), ChannelDetailsPagingSource(GetEntityDetailsWithProgressionUseCase(details, unused()), cards), completeInfo, config,
            browseStateService = browseStates, refreshStateService = refreshStates,
            referenceEntitiesDataSource = PlayerController(details), multiContentStateMapper = cards,
            shareCommand = ShareContentCommand(unused()), clock = this@MultiContentViewModelTest.clock, advertisementPositionResolver = unused(),
        ) {
            override fun getDefaultPageKey() = pageKey
            override fun isBrowseEnabled() = true
        }
    }

    @Test
    fun aReferenceCardIsReplacedByTheCardOfItsFetchedContent() {
        val asked = mutableListOf<String?>()
        val poster = PosterDto(subTitle = "Trois mois offerts", cta = "S'abonner").apply { id = "p1"; label = "Offre" }
        // Answers only p1, with the poster, and returns an error for any other id, in the order
        // the ids are asked.
        val details = object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                asked += params.idPfu
                return if (params.idPfu == "p1") CommonResult.success(poster as T) else CommonResult.error()
            }
        }
        val viewModel = viewModel(details)

        val reference = CardItemUiState.RefCardOneItemUiState("p1", false, null, ContentListTypeEnum.STANDALONE)
        val other = CardItemUiState.RefCardOneItemUiState("gone", false, null, ContentListTypeEnum.STANDALONE)
        // Both references are in the paging data and the initial states before any resolution is
        // requested.
        viewModel.setPagingFlow(flowOf(PagingData.from(listOf<UiState2>(reference, other))))
        viewModel.createPagingUpdatedFlow()
        viewModel.setInitialStates(listOf(reference, other))
        viewModel.onReferenceResolutionNeeded("p1")
        viewModel.onReferenceResolutionNeeded("gone")
        // Drains the main looper so the queued resolution work is done before the updated flow is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val items = runBlocking { shown(viewModel.getUpdatedMultiContentUiStates().first()) }
        // Each reference is fetched once, in request order, including the one that fails.
        assertEquals(listOf("p1", "gone"), asked)
        // The poster becomes a standalone card: label as primary info, subtitle as secondary,
        // clock time as timestamp.
        val card = items[0] as ItemUiState.CardTenStandaloneItemUiState
        assertEquals("Offre", card.primaryInfo)
        assertEquals("Trois mois offerts", card.secondaryInfo)
        assertEquals(1_000L, card.timestamp)
        // A reference whose content cannot be fetched stays as it is.
        assertEquals(other, items[1])
    }

    @Test
    fun aVisitedPageIsFlaggedForRefreshOnceItsRefreshDurationHasPassed() {
        val visits = BrowseStateRepository(SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("browse", Context.MODE_PRIVATE)), clock)
        // The visit store and the refresh service share the fixed clock, and the screen's page key
        // is accueil.
        val viewModel = viewModel(unused(), "accueil", visits, RefreshStateService(TimerWrapper(), clock, config))
        viewModel.startListening()

        // A visit to another key arms nothing for accueil, even after 120 s, twice the duration.
        runBlocking { visits.recordSlugAccess("autre") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertNull(viewModel.refreshNeededLiveData.value)

        runBlocking { visits.recordSlugAccess("accueil") }
        // The accueil visit is recorded at 1 000 ms. At 59 s nothing is flagged; the flag appears
        // only once the full 60 s have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertNull(viewModel.refreshNeededLiveData.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, viewModel.refreshNeededLiveData.value)
    }

    @Test
    fun anExpiredPagesStateCarriesItsOwnKeyWhenAnotherPageStartsTrackingBeforeItIsSent() {
        val service = RefreshStateService(TimerWrapper(), clock, config)
        val keys = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Main)
        // Dispatchers.Main is the main looper here, and the idle below lets the collector
        // subscribe before any timer starts.
        scope.launch { service.observeStates().collect { keys += it.refreshKey } }
        shadowOf(Looper.getMainLooper()).idle()

        // 1 000 − (−60 000) = 61 000 ms elapsed, past the 60 000 ms duration, so autre is already
        // expired. Accueil, started at 1 000, has 0 ms elapsed.
        service.startRefreshTimer("autre", -60_000L, scope)
        // Accueil starts tracking before the looper has delivered autre's state; the collected key
        // must still be autre's own.
        service.startRefreshTimer("accueil", 1_000L, scope)
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling stops the collector and the timer jobs launched in this scope.
        scope.cancel()

        assertEquals(listOf("autre"), keys)
    }

    /**
     * Plays PagingData into a differ and returns the rows it holds. submitData keeps collecting,
     * so it runs in its own Unconfined scope. Unconfined executes it eagerly, so the snapshot
     * taken right after already sees the items.
     */
    private suspend fun shown(data: PagingData<UiState2>): List<UiState2?> {
        val differ = pagerRows(Dispatchers.Unconfined)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { differ.submitData(data) }
        return differ.snapshot().items.also { scope.cancel() }
    }
}
