/*
 * Runs HomePageViewModel.loadFamilyPage against a Retrofit PfuMobileApi aimed at a MockWebServer,
 * with SlugScreenFixture supplying entities, cards, clock, config and the page returned for a
 * slug. The server answers v1/home with a page entity whose next is rattrapage-listes. The fixture
 * returns that slug's page with two content lists, which must become the screen's rows. Since the
 * load finishes off the calling thread, the test polls the main looper, then checks the request
 * path and header, the current content, the slugs asked for and the row ids.
 */
package app.home

import android.app.Application
import android.os.Looper
import app.browse.SlugScreenFixture
import app.browse.guestSession
import app.browse.noProgressions
import app.browse.home.HomePagePagingSource
import app.home.usecase.FetchHomePageContentUseCase
import app.media.lazyload.LazyLoadContentUseCase
import app.moremenu.command.ShareContentCommand
import app.pfu.PfuMobileApi
import com.squareup.moshi.Moshi
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import com.sydarix.qub.mobile.api2.moshi.adapters.EntityTopologyAdapter
import go.HomePageProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A family's page (catch-up): its home page comes from v1/home for the family and page type, and the lists of the page its next link names become the screen's rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFamilyPageTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theFamilysHomePageThenItsNextPageFillTheScreen() {
        // A single PageEntity; its next field names the page the view model must then ask for by
        // slug.
        server.enqueue(MockResponse().setBody("""{"discriminator":"PageEntity","id":7,"slug":"rattrapage",
            "typology":"PAGE","name":"Rattrapage","next":"rattrapage-listes"}"""))
        // The page returned for the next slug: two lists, each holding one video, whose ids become
        // the row ids.
        val lists = PageDto().apply {
            slug = "rattrapage-listes"
            associatedEntities = listOf(
                ContentListDto(contents = listOf(VideoParentDto())).apply { id = "hier" },
                ContentListDto(contents = listOf(VideoParentDto())).apply { id = "semaine" },
            )
        }
        // with(...) brings the fixture's entities, cards, completeInfo, clock, config, asked,
        // rowsOf and unused into scope.
        with(SlugScreenFixture(lists)) {
            val guest = guestSession()
            // The response's typology field is read through EntityTopologyAdapter, registered for
            // EntityTypology.
            val moshi = Moshi.Builder().add(EntityTypology::class.java, EntityTopologyAdapter()).build()
            val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi))
                .build().create(PfuMobileApi::class.java)
            val viewModel = HomePageViewModel(
                HomePagePagingSource(entities, FetchHomePageContentUseCase(HomePageProvider(api), noProgressions, guest), cards),
                LazyLoadContentUseCase(entities, guest), completeInfo, ShareContentCommand(unused()), clock, config, unused(),
            )

            // As the catch-up screen does: load its family's page, then show the rows of the updated states.
            viewModel.loadFamilyPage(FamilyTypeEnum.TVAPLUS, PageTypeEnum.LATEST_VIDEOS, showPlaceholder = false, showErrorView = false)
            val rows = rowsOf(viewModel)
            val looper = shadowOf(Looper.getMainLooper())
            // Up to 100 rounds of idling the looper and sleeping 20 ms, about two seconds at most,
            // ending as soon as both rows are present.
            for (i in 1..100) {
                looper.idle()
                if (rows.snapshot().items.size == 2) break
                Thread.sleep(20)
            }

            // takeRequest returns the first request the server received, the v1/home call.
            val home = server.takeRequest()
            assertEquals("/v1/home?familyType=TVAPLUS&deviceType=MOBILE&pageType=LATEST_VIDEOS", home.path)
            assertEquals("true", home.getHeader("x-pfu-is-authenticated-user"))
            assertEquals("rattrapage", viewModel.currentContent?.slug)
            // asked records the slugs requested from the fixture: only the next link's slug, once.
            assertEquals(listOf("rattrapage-listes"), asked)
            // Row ids follow the order of the lists on the next page.
            assertEquals(listOf("hier", "semaine"), rows.snapshot().items.map { it.id })
        }
    }
}
