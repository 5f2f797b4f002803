package channel.details

import android.app.Application
import android.os.Looper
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
import app.media.lazyload.LazyLoadContentUseCase
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import app.tracking.AnalyticsTracker
import clock.Clock
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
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
import java.lang.reflect.Proxy

/** Channel details: the slug's channel is loaded through the paging source, and a view is tracked each time the shown channel changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelDetailsViewModelTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    @Test
    fun theLoadedChannelIsShownAndEachNewChannelTrackedOnce() {
        val asked = mutableListOf<String?>()
        val details = object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                asked += params.slug
                return CommonResult.success(ChannelDetailsDto(videoStream = null).apply { slug = params.slug!! } as T)
            }
        }
        val progressions = object : ProgressionApi {
            override suspend fun getProgression(contentId: String) = null
            override suspend fun getProgressions(contentIds: List<String>) = null
        }
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
            when (m.name) {
                "getAccessConfig" -> LogoConfigDto("https://img")
                "getAppConfig" -> AppConfigDto()
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AppConfigSource
        val app = RuntimeEnvironment.getApplication()
        val carousels = CarouselUiStateFactory(
            app, config, SourceImageFormat.CIRCLE,
            ItemUiStateFactory(unused(), ContentDtoUiStateFactory(app, config, unused(), unused(), unused()), unused(), unused()), unused(), unused(), unused<SessionStore>(),
        )
        val withProgression = GetEntityDetailsWithProgressionUseCase(details, progressions)
        val completeInfo = object : CompleteInfoService {
            override val state = MutableSharedFlow<UiState2>()
            override fun start(scope: CoroutineScope) = Unit
            override suspend fun loadItemState(itemUiState: UiState2) = Unit
        }
        val tracked = mutableListOf<String?>()
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, m, args ->
            if (m.name == "trackChannelView") tracked += (args[0] as ChannelDetailsDto).slug else throw UnsupportedOperationException(m.name)
        } as AnalyticsTracker
        val loggedOut = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "isLoggedIn") false else throw UnsupportedOperationException(m.name)
        } as SessionStore
        val viewModel = ChannelDetailsViewModel(
            analytics, ChannelDetailsPagingSource(withProgression, ContentListUiStateFactory(unused(), unused(), carousels)), completeInfo,
            LazyLoadContentUseCase(withProgression, loggedOut), unused(), ShareContentCommand(unused()),
            object : Clock { override fun currentTimeMillis() = 0L }, config, unused(),
        )

        // As a screen does: load the slug, show the paged lists, and hand each published channel back.
        viewModel.contentLiveData.observeForever { viewModel.setContent(it) }
        for (slug in listOf("channel-42", "channel-42", "channel-7")) {
            viewModel.loadChannelDetails(slug, true, false)
            show(viewModel)
        }

        assertEquals(listOf("channel-42", "channel-42", "channel-7"), asked)
        assertEquals("channel-7", viewModel.getChannelDetailsLiveData().value?.slug)
        assertEquals(listOf("channel-42", "channel-7"), tracked)
    }

    private fun show(viewModel: ChannelDetailsViewModel) {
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
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.getUpdatedMultiContentUiStates().collect { differ.submitData(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
    }
}
