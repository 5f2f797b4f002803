/*
 * Builds the page view model over the shared slug-screen fixture, with unused() proxies for the
 * collaborators a load must not touch, so any stray call fails with the method's name. The first
 * test serves a page of three lists, one of them empty, and checks the rows, the published page,
 * the dialog state and the visit time. The second decodes a mobile-service page whose only list is
 * lazy and checks that the list is then fetched by its own slug.
 */
package app.browse

import android.app.Application
import android.os.Looper
import app.media.lazyload.LazyLoadContentUseCase
import app.moremenu.command.ShareContentCommand
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import feed.mapper.toReferenceEntityDto
import home.RefreshStateService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import serialization.DefaultMoshiBuilder
import timer.TimerWrapper

/** A page screen: the slug's page is fetched through its paging source, its non-empty lists become the screen's rows, the page is published and the visit recorded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageScreenTest {

    @Test
    fun thePageOfTheSlugBecomesTheScreensRowsAndIsPublished() {
        // filmsEmptySeries gives the lists films, empty and series; only the two with a card
        // become rows.
        val page = PageDto().apply {
            slug = "noel"
            label = "Noël"
            associatedEntities = filmsEmptySeries()
        }
        with(SlugScreenFixture(page)) {
            val viewModel = PageViewModel(
                unused(), ContentPagingSource(entities, visits, cards), completeInfo, LazyLoadContentUseCase(entities, unused()),
                unused(), visits, RefreshStateService(TimerWrapper(), clock, config), ShareContentCommand(unused()), clock, config, unused(),
            )

            // As the page screen does: load the slug, then show the rows of the updated states.
            val pages = mutableListOf<PageDto>()
            // observeForever needs no lifecycle owner and collects every page the view model
            // publishes.
            viewModel.pageLiveData.observeForever { pages += it }
            viewModel.loadPage("noel", savedInstance = false, retry = false)
            // rowsOf starts collecting on the view model's scope before the looper runs, so the
            // updated states reach the pager.
            val rows = rowsOf(viewModel)
            // Idling the main looper runs the load, the diffing on Dispatchers.Main and the
            // LiveData posts before the asserts.
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf("noel"), asked)
            assertEquals(listOf("films", "series"), rows.snapshot().items.map { it.id })
            assertEquals(listOf(page), pages)
            assertEquals(false, viewModel.dialogEvents.value)
            // The visit to noel is stamped with the fixture clock's fixed 5 000 ms.
            assertEquals(5_000L, visits.getTime("noel"))
        }
    }

    @Test
    fun aLazyListOfAPageServedByTheMobileServiceIsFetchedByItsSlug() {
        // A JSON page holding one container marked lazyFetch with no entities, converted to the
        // app's DTO.
        val page = DefaultMoshiBuilder.build().adapter(ReferenceEntity::class.java).fromJson("""{"discriminator":"PageEntity","id":1,"slug":"noel",
            "typology":"PAGE","associatedEntities":[{"discriminator":"ContainerEntity","id":2,"slug":"films","lazyFetch":true,"associatedEntities":[]}]}""")!!
            .toReferenceEntityDto()
        // Answers the lazy list's slug films with the films list from filmsEmptySeries, and any
        // other slug with the page.
        with(SlugScreenFixture(screenConfig()) { CommonResult.success(if (it.slug == "films") filmsEmptySeries().first() else page) }) {
            val viewModel = PageViewModel(
                unused(), ContentPagingSource(entities, visits, cards), completeInfo, LazyLoadContentUseCase(entities, guestSession()),
                unused(), visits, RefreshStateService(TimerWrapper(), clock, config), ShareContentCommand(unused()), clock, config, unused(),
            )

            viewModel.loadPage("noel", savedInstance = false, retry = false)
            val rows = rowsOf(viewModel)
            shadowOf(Looper.getMainLooper()).idle()

            // The page is asked for first, then the lazy list by its slug. Once filled, that list
            // is the only row.
            assertEquals(listOf("noel", "films"), asked)
            assertEquals(listOf("films"), rows.snapshot().items.map { it.id })
        }
    }
}
