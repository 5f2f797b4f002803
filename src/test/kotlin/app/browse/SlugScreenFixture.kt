package app.browse

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import app.auth.session.SessionStore
import app.cardstate.UiState2
import app.carousel.CarouselUiStateFactory
import app.carousel.ContentDtoUiStateFactory
import app.carousel.ContentListUiStateFactory
import app.carousel.ItemUiStateFactory
import app.config2.AppConfigSource
import app.content.list.ContentCardMapper
import app.content.list.ContentItemMapper2
import app.multicontent2.CompleteInfoService
import app.multicontent3.MultiContentViewModel
import app.prefs.SharedPreferencesStore
import clock.Clock
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.library.ContentDto
import features.FeatureChecker
import home.BrowseStateRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase

/**
 * The wiring the slug screens' tests share: the content served for any slug (the slugs asked are
 * kept), the app's card factories over it, the browse-state visits at a fixed time, and the rows a
 * screen's pager shows from a view model's updated states.
 */
internal class SlugScreenFixture(
    val config: AppConfigSource,
    answer: (EntityDetailsParams) -> CommonResult<out ContentDto>? = { null },
) {
    constructor(content: ContentDto) : this(screenConfig(), { CommonResult.success(content) })

    inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    val asked = mutableListOf<String?>()
    val details = object : GetEntityDetailsUseCase {
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
            asked += params.slug
            return answer(params) as CommonResult<T>?
        }
    }
    val steps = noSteps
    val permissions = allPermissions
    val noFeatures = object : FeatureChecker { override fun isFeatureEnabled(feature: app.feature.Feature) = false }
    val clock = object : Clock { override fun currentTimeMillis() = 5_000L }
    private val app = RuntimeEnvironment.getApplication()
    private val carousels = CarouselUiStateFactory(
        app, config, SourceImageFormat.CIRCLE,
        ItemUiStateFactory(unused(), ContentDtoUiStateFactory(app, config, unused(), unused(), unused()), unused(), ContentItemMapper2(config, permissions, steps)), noFeatures, steps, unused<SessionStore>(),
    )
    val cards = ContentListUiStateFactory(ContentCardMapper(unused(), unused(), steps), unused(), carousels)
    val entities = GetEntityDetailsWithProgressionUseCase(details, noProgressions)
    val visits = BrowseStateRepository(SharedPreferencesStore(app.getSharedPreferences("browse", Context.MODE_PRIVATE)), clock)
    val completeInfo = object : CompleteInfoService {
        override val state = MutableSharedFlow<UiState2>()
        override fun start(scope: CoroutineScope) = Unit
        override suspend fun loadItemState(itemUiState: UiState2) = Unit
    }

    /** Collects the view model's updated states into a pager's rows, as the screen's adapter does. */
    fun rowsOf(viewModel: MultiContentViewModel): AsyncPagingDataDiffer<UiState2> {
        val rows = pagerRows(Dispatchers.Main)
        viewModel.viewModelScope.launch { viewModel.getUpdatedMultiContentUiStates().collectLatest { rows.submitData(it) } }
        return rows
    }

    /** Shows the states of the view model's current load in a pager, until the main looper is idle, as a screen does. */
    fun show(viewModel: MultiContentViewModel) {
        val rows = pagerRows(Dispatchers.Main)
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.getUpdatedMultiContentUiStates().collectLatest { rows.submitData(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        screen.cancel()
    }
}
