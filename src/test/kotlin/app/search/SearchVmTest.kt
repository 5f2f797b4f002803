package app.search

import ade.tv.main.data.FlowState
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

/** Search: a query's results become an emissions row then an episodes row; failures and short queries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchVmTest {

    private val application = RuntimeEnvironment.getApplication()
    private val config = screenConfig()
    private val queries = mutableListOf<String>()

    private fun viewModel(answer: CommonResult<List<ContentDto>>): SearchVm {
        val source = object : SearchSource<List<ContentDto>> {
            override suspend fun search(searchCriteria: String) = answer.also { queries += searchCriteria }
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
        val carousels = CarouselUiStateFactory(
            application, config, SourceImageFormat.CIRCLE, ItemUiStateFactory(unused(), ContentDtoUiStateFactory(application, config, permissions, features, unused()), unused(), standard),
            features, noSteps, unused<SessionStore>(),
        )
        val states = ContentListUiStateFactory(unused(), unused(), carousels)
        return SearchVm(source, ProgressionLoader(noProgressions), AppContextProvider(application), auth, permissions, config, features, states)
    }

    private fun show(id: String) = VideoParentDto().apply { this.id = id; slug = "show-$id" }
    private fun episode(id: String) = VideoDto().apply { this.id = id; slug = "episode-$id" }

    @Test
    fun resultsAreGroupedIntoEmissionsThenEpisodesAndOtherTypesAreDropped() {
        val vm = viewModel(CommonResult.success(listOf(episode("e1"), AudioDto(), show("s1"), episode("e2"))))

        vm.queryData.value = " news "
        assertEquals(listOf(" news "), queries)
        assertEquals(FlowState.SUCCESS, vm.stateData.value)
        val rows = vm.rowsData.value!!
        assertEquals(listOf("Émissions", "Épisodes"), rows.map { it.title })
        assertEquals(listOf(1, 2), rows.map { it.items.size })

        // The same trimmed query is not searched again; a retry is.
        vm.queryData.value = "news"
        assertEquals(1, queries.size)
        vm.retrySearch()
        assertEquals(2, queries.size)
    }

    @Test
    fun aFailedSearchShowsTheFailureAndAOneLetterQueryDoesNotSearch() {
        val failure = IllegalStateException("down")
        val vm = viewModel(CommonResult.error(failure))

        vm.queryData.value = "n"
        assertEquals(FlowState.INITIAL, vm.stateData.value)
        assertEquals(0, queries.size)

        vm.queryData.value = "news"
        assertEquals(FlowState.FAILURE, vm.stateData.value)
        assertNull(vm.rowsData.value)
    }
}
