package app.video4

import android.app.Application
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.AppHelper
import app.auth.session.SessionStore
import app.cardstate.UiState2
import app.carousel.CarouselUiStateFactory
import app.carousel.ContentDtoUiStateFactory
import app.carousel.ContentListUiStateFactory
import app.carousel.ItemUiStateFactory
import app.config2.AnalyticsConfigDto
import app.config2.AppConfigSource
import app.config2.MediaPlayerConfigDto
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.content.list.ContentCardMapper
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import clock.Clock
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import content.LazyContentLoader
import features.FeatureChecker
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.VideoPlaylistService
import app.livestream.LiveProgramResolver
import com.sydarix.qub.common.media.dto.VideoStreamDto
import kotlinx.coroutines.flow.SharedFlow
import live.stream.VideoStreamPagingSource
import live.stream.VideoStreamViewModel

/** The video screens' models: a video or a live stream loaded by slug through its paging source becomes the player's params. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDetailsViewModelTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
        when (m.name) {
            "getAppConfig" -> AppConfigDto()
            "getAccessConfig" -> app.config2.LogoConfigDto("https://img")
            "getTimeoutConfig" -> MediaPlayerConfigDto(adsBaseUrl = "https://ads/vod", shouldContinueDelayMs = 600_000L, id = "tva", title = "TVA")
            "getChannelConfig" -> AnalyticsConfigDto(dmpSiteId = "site-7")
            else -> throw UnsupportedOperationException(m.name)
        }
    } as AppConfigSource

    private val signedOut = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "isLoggedIn") false else null
    } as SessionStore

    private fun useCase(details: GetEntityDetailsUseCase) = GetEntityDetailsWithProgressionUseCase(details, object : ProgressionApi {
        override suspend fun getProgression(contentId: String) = null
        override suspend fun getProgressions(contentIds: List<String>) = CommonResult.success(emptyList<com.sydarix.qub.common.progression.dto.ProgressionDto>())
    })

    /** The list factory the program gives the paging sources. */
    private fun cards(): ContentListUiStateFactory {
        val app = RuntimeEnvironment.getApplication()
        val steps = object : StepDataFactory {
            override fun forContent(response: ContentDto) = ExternalStepData()
            override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
        }
        val carousels = CarouselUiStateFactory(
            app, config, SourceImageFormat.CIRCLE,
            ItemUiStateFactory(unused(), ContentDtoUiStateFactory(app, config, unused(), unused(), unused()), unused(), unused()), unused(), unused(), unused<SessionStore>(),
        )
        return ContentListUiStateFactory(ContentCardMapper(unused(), unused(), steps), unused(), carousels)
    }

    private val completeInfo = object : CompleteInfoService {
        override val state = MutableSharedFlow<UiState2>()
        override fun start(scope: CoroutineScope) = Unit
        override suspend fun loadItemState(itemUiState: UiState2) = Unit
    }
    private val lazyLoader = object : LazyContentLoader {
        override suspend fun loadLazyContent(contentToLazyLoad: List<ContentListDto>?, coroutineScope: CoroutineScope) = contentToLazyLoad
    }
    private val features = object : FeatureChecker { override fun isFeatureEnabled(feature: app.feature.Feature) = false }
    private val clock = object : Clock { override fun currentTimeMillis() = 1_000L }

    /** The screen collects the view model's paged states into its list, as its adapter does. */
    private fun show(viewModel: BaseContentViewModel<*>) {
        val differ = AsyncPagingDataDiffer(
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
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.getUpdatedMultiContentUiStates().collectLatest { differ.submitData(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        screen.cancel()
    }

    @Test
    fun aVideoLoadedBySlugBecomesTheDetailsAndThePlayerParamsWithItsContainersNextVideo() {
        val next = VideoDto(referenceId = "ref-2").apply { id = "v2"; slug = "episode-2" }
        val video = VideoDto(referenceId = "ref-1", vamContext = mapOf("c3" to "old", "show" to "s1")).apply { id = "v1"; slug = "episode-1"; label = "Episode 1" }
        val season = ContentListDto(listOf(VideoDto().apply { id = "v1"; nextVideo = next }, next))
        val asked = mutableListOf<String?>()
        val details = object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                asked += params.slug
                return when (params.slug) {
                    "episode-1" -> CommonResult.success(video as T)
                    "season-1" -> CommonResult.success(ContentListDto().apply { associatedEntities = listOf(season) } as T)
                    else -> CommonResult.error()
                }
            }
        }
        val useCase = useCase(details)
        val viewModel = VideoDetailsViewModel(
            unused(), config, features,
            AppHelper(), signedOut, CastTrackingObject(anonymousId = "anon-1"),
            VideoDetailsPagingSource(useCase, cards()), completeInfo, VideoPlaylistService(useCase), lazyLoader,
            unused(), { "anon-1" }, ShareContentCommand(unused()), clock,
            unused(), null, null,
        )

        // The screen sets its container, asks for the video, and shows the paged states.
        viewModel.setContainerSlug("season-1")
        viewModel.loadVideoDetails("episode-1", true, false)
        show(viewModel)
        viewModel.cancelRefreshTimer()

        assertEquals(listOf<String?>("episode-1", "season-1"), asked)
        assertEquals(video, viewModel.videoDetailsData.value)
        assertEquals(next, viewModel.nextVideoData.value)
        val params = viewModel.uiStateData.value!!
        assertEquals("Episode 1", params.title)
        assertEquals("ref-1", params.referenceId)
        assertEquals("season-1", params.containerSlug)
        assertEquals("https://ads/vod", params.adsParameters?.videoAdsBaseUrl)
        assertEquals("anon-1", params.adsParameters?.anonymousId)
        // The site code replaces the video's own c3 in the ad context.
        assertEquals(mapOf("c3" to "site-7", "show" to "s1"), params.vamContext)
    }

    @Test
    fun aLiveStreamLoadedBySlugBecomesThePlayerParamsAndHasItsProgramsResolved() {
        val stream = VideoStreamDto(referenceId = "live-ref", daiAssetKey = "dai-1", vamContext = mapOf("c3" to "old")).apply { id = "s1"; slug = "tva-direct"; label = "TVA en direct" }
        val details = object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? =
                if (params.slug == "tva-direct") CommonResult.success(stream as T) else CommonResult.error()
        }
        val resolved = mutableListOf<List<VideoStreamDto>>()
        val programs = object : LiveProgramResolver {
            override suspend fun resolveLivePrograms(coroutineScope: CoroutineScope, videoStreamDtoList: List<VideoStreamDto>, useCache: Boolean) { resolved += videoStreamDtoList }
            override fun getVideoStreams(): SharedFlow<VideoStreamDto> = MutableSharedFlow()
        }
        val viewModel = VideoStreamViewModel(
            unused(), config, signedOut, features, AppHelper(), CastTrackingObject(anonymousId = "anon-1"),
            VideoStreamPagingSource(useCase(details), cards()), completeInfo, programs, lazyLoader,
            unused(), { "anon-1" }, ShareContentCommand(unused()), clock, unused(), null, null,
        )
        viewModel.summaryUiLiveData.observeForever { }
        viewModel.sourcePage = "ade.tv.main"

        viewModel.loadVideoStream("tva-direct", true, false)
        show(viewModel)

        assertEquals(listOf(listOf(stream)), resolved)
        val params = viewModel.summaryUiLiveData.value!!
        assertEquals("live-ref", params.title)
        assertEquals("TVA en direct", params.showTitle)
        assertEquals("dai-1", params.daiAssetKey)
        assertEquals("https://ads/vod", params.adsParameters?.videoAdsBaseUrl)
        assertEquals(mapOf("c3" to "site-7"), params.vamContext)
        assertEquals(listOf("tva", "TVA", "ade.tv.main"), params.analyticsContext!!.let { listOf(it.channelId, it.channelName, it.sourcePage) })
    }
}
