package ott.page

import android.app.Application
import android.os.Looper
import app.adapter.CarouselContract
import app.browse.SlugScreenFixture
import app.browse.filmsEmptySeries
import app.browse.ottAuthService
import app.carousel2.CarouselAdapter
import com.sydarix.qub.common.media.dto.PageDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A page card's OTT page: the page of the slug is fetched once a session (a guest's too) holds; its title and its non-empty lists, as carousel rows, fill the screen's adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OttPageScreenTest {

    @Test
    fun thePageOfTheSlugFillsTheScreenWithItsNonEmptyLists() {
        val page = PageDto().apply {
            slug = "noel"
            label = "Noël"
            associatedEntities = filmsEmptySeries()
        }
        with(SlugScreenFixture(page)) {
            val viewModel = OttPageViewModel(ottAuthService(config), details, entities, permissions, config, noFeatures, cards)

            // As OttPageFragment does: load the slug of its arguments, then hand the rows to its adapter.
            val adapter = CarouselAdapter(isInfinite = false, carouselContract = unused<CarouselContract>())
            viewModel.contents.observeForever { rows -> adapter.submitList(rows ?: emptyList()) }
            viewModel.loadData("noel")
            shadowOf(Looper.getMainLooper()).idle()
            // Coming back to the screen keeps the rows already published.
            viewModel.loadData("noel")
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf("noel"), asked)
            assertEquals("Noël", viewModel.title.value)
            assertEquals(listOf("films", "series"), adapter.currentList.map { it.id })
        }
    }
}
