package app.browse

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.auth.session.SessionStore
import app.cardstate.UiState2
import app.carousel.CarouselUiStateFactory
import app.carousel.ContentDtoUiStateFactory
import app.carousel.ContentListUiStateFactory
import app.carousel.ItemUiStateFactory
import app.config2.AppConfigSource
import app.config2.LogoConfigDto
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.content.list.ContentCardMapper
import app.content.list.ContentItemMapper2
import app.media.lazyload.LazyLoadContentUseCase
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import app.permission.PermissionGroupChecker
import app.prefs.SharedPreferencesStore
import clock.Clock
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import features.FeatureChecker
import home.BrowseStateRepository
import home.RefreshStateService
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qub.progression.ProgressionApi
import timer.TimerWrapper
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase

/** A page screen: the slug's page is fetched through its paging source, its non-empty lists become the screen's rows, the page is published and the visit recorded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageScreenTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    @Test
    fun thePageOfTheSlugBecomesTheScreensRowsAndIsPublished() {
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
            when (m.name) {
                "getAccessConfig" -> LogoConfigDto("https://img")
                "getAppConfig" -> AppConfigDto()
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AppConfigSource
        val page = PageDto().apply {
            slug = "noel"
            label = "Noël"
            associatedEntities = listOf(
                ContentListDto(contents = listOf(VideoParentDto())).apply { id = "films" },
                ContentListDto().apply { id = "empty" },
                ContentListDto(contents = listOf(VideoParentDto())).apply { id = "series" },
            )
        }
        val asked = mutableListOf<String?>()
        val details = object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                asked += params.slug
                return CommonResult.success(page as T)
            }
        }
        val noProgressions = object : ProgressionApi {
            override suspend fun getProgression(contentId: String) = null
            override suspend fun getProgressions(contentIds: List<String>) = null
        }
        val steps = object : StepDataFactory {
            override fun forContent(response: ContentDto) = ExternalStepData()
            override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
        }
        val permissions = object : PermissionGroupChecker { override fun hasPermissionGroups(requestedPermissionGroups: List<String>) = true }
        val noFeatures = object : FeatureChecker { override fun isFeatureEnabled(feature: app.feature.Feature) = false }
        val clock = object : Clock { override fun currentTimeMillis() = 5_000L }
        val app = RuntimeEnvironment.getApplication()
        val carousels = CarouselUiStateFactory(
            app, config, SourceImageFormat.CIRCLE,
            ItemUiStateFactory(unused(), ContentDtoUiStateFactory(app, config, unused(), unused(), unused()), unused(), ContentItemMapper2(config, permissions, steps)), noFeatures, steps, unused<SessionStore>(),
        )
        val cards = ContentListUiStateFactory(ContentCardMapper(unused(), unused(), steps), unused(), carousels)
        val entities = GetEntityDetailsWithProgressionUseCase(details, noProgressions)
        val visits = BrowseStateRepository(SharedPreferencesStore(app.getSharedPreferences("browse", Context.MODE_PRIVATE)), clock)
        val completeInfo = object : CompleteInfoService {
            override val state = MutableSharedFlow<UiState2>()
            override fun start(scope: kotlinx.coroutines.CoroutineScope) = Unit
            override suspend fun loadItemState(itemUiState: UiState2) = Unit
        }
        val viewModel = PageViewModel(
            unused(), ContentPagingSource(entities, visits, cards), completeInfo, LazyLoadContentUseCase(entities, unused()),
            unused(), visits, RefreshStateService(TimerWrapper(), clock, config), ShareContentCommand(unused()), clock, config, unused(),
        )

        // As the page screen does: load the slug, then show the rows of the updated states.
        val pages = mutableListOf<PageDto>()
        viewModel.pageLiveData.observeForever { pages += it }
        viewModel.loadPage("noel", savedInstance = false, retry = false)
        val rows = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<UiState2>() {
                override fun areItemsTheSame(oldItem: UiState2, newItem: UiState2) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: UiState2, newItem: UiState2) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            Dispatchers.Main, Dispatchers.Main,
        )
        viewModel.viewModelScope.launch { viewModel.getUpdatedMultiContentUiStates().collectLatest { rows.submitData(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("noel"), asked)
        assertEquals(listOf("films", "series"), rows.snapshot().items.map { it.id })
        assertEquals(listOf(page), pages)
        assertEquals(false, viewModel.dialogEvents.value)
        assertEquals(5_000L, visits.getTime("noel"))
    }
}
