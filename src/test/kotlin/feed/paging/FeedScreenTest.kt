/*
 * Builds the feed view model from the members of a slug-screen fixture, loads one slug, then
 * checks the rows, the published feed, the tracking call, the dialog state and the recorded visit.
 * The fixture's members (entities, visits, cards, clock, config, asked) are handed to the view
 * model and read back by the assertions, so the same instances link setup and checks. Several of
 * them, such as visits, cards, clock and config, are passed in more than once, to the paging
 * source, the refresh service and the view model.
 */
package feed.paging

import android.app.Application
import android.os.Looper
import app.browse.SlugScreenFixture
import app.browse.filmsEmptySeries
import app.media.lazyload.LazyLoadContentUseCase
import app.moremenu.command.ShareContentCommand
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.media.dto.FeedDto
import home.RefreshStateService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timer.TimerWrapper

/** A feed screen: the slug's feed is fetched through its paging source, its non-empty lists become the screen's rows, the feed is published and its view tracked, and the visit recorded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedScreenTest {

    @Test
    fun theFeedOfTheSlugBecomesTheScreensRowsAndIsPublishedAndTracked() {
        val page = FeedDto(headerTitle = "Régions").apply {
            slug = "regions"
            associatedEntities = filmsEmptySeries()
        }
        with(SlugScreenFixture(page)) {
            val tracked = mutableListOf<FeedDto>()
            // Records each feed passed to trackFeedView and throws on any other tracker call, so
            // that event must be the only one.
            val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, args ->
                if (m.name == "trackFeedView") tracked += args[0] as FeedDto else throw UnsupportedOperationException(m.name)
            } as AnalyticsTracker
            val viewModel = FeedViewModel(
                FeedPagingSource(entities, visits, cards), analytics, noFeatures, LazyLoadContentUseCase(entities, unused()), unused(),
                visits, RefreshStateService(TimerWrapper(), clock, config), completeInfo, null, cards, ShareContentCommand(unused()), clock, config, unused(),
            )

            // As the feed screen does: load the slug, then show the rows of the updated states.
            val feeds = mutableListOf<FeedDto>()
            // observeForever keeps the LiveData active without a lifecycle owner, and every
            // published feed is appended.
            viewModel.feedLiveData.observeForever { feeds += it }
            viewModel.loadFeed("regions", refresh = false, clearStates = false)
            val rows = rowsOf(viewModel)
            // Idling the looper delivers the load's results to the feeds list and to the rows
            // before the assertions.
            shadowOf(Looper.getMainLooper()).idle()

            // One request, for the slug passed to loadFeed.
            assertEquals(listOf("regions"), asked)
            // The rows are films then series, matched by id in that order.
            assertEquals(listOf("films", "series"), rows.snapshot().items.map { it.id })
            assertEquals(listOf(page), feeds)
            assertEquals(listOf(page), tracked)
            // After a successful load the dialog event holds false.
            assertEquals(false, viewModel.dialogEvents.value)
            // The visit time is read back by slug from the same visits store the paging source and
            // the view model were given.
            assertEquals(5_000L, visits.getTime("regions"))
        }
    }
}
