package app.home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.auth.session.SessionStore
import app.browse.home.HomePagePagingSource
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
import app.home.usecase.FetchHomePageContentUseCase
import app.media.lazyload.LazyLoadContentUseCase
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import app.permission.PermissionGroupChecker
import app.pfu.PfuMobileApi
import clock.Clock
import com.squareup.moshi.Moshi
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import com.sydarix.qub.mobile.api2.moshi.adapters.EntityTopologyAdapter
import features.FeatureChecker
import go.HomePageProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qub.progression.ProgressionApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase

/** A family's page (catch-up): its home page comes from v1/home for the family and page type, and the lists of the page its next link names become the screen's rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFamilyPageTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    @Test
    fun theFamilysHomePageThenItsNextPageFillTheScreen() {
        server.enqueue(MockResponse().setBody("""{"discriminator":"PageEntity","id":7,"slug":"rattrapage",
            "typology":"PAGE","name":"Rattrapage","next":"rattrapage-listes"}"""))
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
            when (m.name) {
                "getAccessConfig" -> LogoConfigDto("https://img")
                "getAppConfig" -> AppConfigDto()
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AppConfigSource
        val lists = PageDto().apply {
            slug = "rattrapage-listes"
            associatedEntities = listOf(
                ContentListDto(contents = listOf(VideoParentDto())).apply { id = "hier" },
                ContentListDto(contents = listOf(VideoParentDto())).apply { id = "semaine" },
            )
        }
        val asked = mutableListOf<String?>()
        val details = object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                asked += params.slug
                return CommonResult.success(lists as T)
            }
        }
        val noProgressions = object : ProgressionApi {
            override suspend fun getProgression(contentId: String) = null
            override suspend fun getProgressions(contentIds: List<String>) = null
        }
        val guest = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "isLoggedIn") false else throw UnsupportedOperationException(m.name)
        } as SessionStore
        val steps = object : StepDataFactory {
            override fun forContent(response: ContentDto) = ExternalStepData()
            override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
        }
        val permissions = object : PermissionGroupChecker { override fun hasPermissionGroups(requestedPermissionGroups: List<String>) = true }
        val noFeatures = object : FeatureChecker { override fun isFeatureEnabled(feature: app.feature.Feature) = false }
        val app = RuntimeEnvironment.getApplication()
        val carousels = CarouselUiStateFactory(
            app, config, SourceImageFormat.CIRCLE,
            ItemUiStateFactory(unused(), ContentDtoUiStateFactory(app, config, unused(), unused(), unused()), unused(), ContentItemMapper2(config, permissions, steps)), noFeatures, steps, unused<SessionStore>(),
        )
        val cards = ContentListUiStateFactory(ContentCardMapper(unused(), unused(), steps), unused(), carousels)
        val entities = GetEntityDetailsWithProgressionUseCase(details, noProgressions)
        val moshi = Moshi.Builder().add(EntityTypology::class.java, EntityTopologyAdapter()).build()
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(PfuMobileApi::class.java)
        val completeInfo = object : CompleteInfoService {
            override val state = MutableSharedFlow<UiState2>()
            override fun start(scope: CoroutineScope) = Unit
            override suspend fun loadItemState(itemUiState: UiState2) = Unit
        }
        val viewModel = HomePageViewModel(
            HomePagePagingSource(entities, FetchHomePageContentUseCase(HomePageProvider(api), noProgressions, guest), cards),
            LazyLoadContentUseCase(entities, guest), completeInfo, ShareContentCommand(unused()),
            object : Clock { override fun currentTimeMillis() = 0L }, config, unused(),
        )

        // As the catch-up screen does: load its family's page, then show the rows of the updated states.
        viewModel.loadFamilyPage(FamilyTypeEnum.TVAPLUS, PageTypeEnum.LATEST_VIDEOS, showPlaceholder = false, showErrorView = false)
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
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 1..100) {
            looper.idle()
            if (rows.snapshot().items.size == 2) break
            Thread.sleep(20)
        }

        val home = server.takeRequest()
        assertEquals("/v1/home?familyType=TVAPLUS&deviceType=MOBILE&pageType=LATEST_VIDEOS", home.path)
        assertEquals("true", home.getHeader("x-pfu-is-authenticated-user"))
        assertEquals("rattrapage", viewModel.currentContent?.slug)
        assertEquals(listOf("rattrapage-listes"), asked)
        assertEquals(listOf("hier", "semaine"), rows.snapshot().items.map { it.id })
    }
}
