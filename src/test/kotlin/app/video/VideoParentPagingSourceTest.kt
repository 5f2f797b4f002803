package app.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource.LoadParams
import app.auth.session.SessionStore
import app.cardstate.UiState2
import app.carousel.CarouselUiStateFactory
import app.carousel.ContentDtoUiStateFactory
import app.carousel.ContentListUiStateFactory
import app.carousel.ItemUiStateFactory
import app.config2.AppConfigSource
import app.config2.LogoConfigDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import features.FeatureChecker
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import qub.progression.ProgressionApi
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase

/** A show's page (VideoParentViewModel's source): its related lists, then its current season's episodes, come ahead of its own lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoParentPagingSourceTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    @Test
    fun relatedThenCurrentSeasonEpisodesComeBeforeTheShowsLists() {
        val show = VideoParentDto(
            seasons = ContentListDto(contents = listOf(VideoSeasonDto(1, listOf(ContentListDto(alias = "episodes"))))),
            relatedContents = ContentListDto(contents = listOf(ContentListDto(alias = "related"))),
        ).apply { associatedEntities = listOf(ContentListDto(alias = "own")) }
        val details = object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? =
                CommonResult.success(show as T)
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
        val carousels = CarouselUiStateFactory(
            RuntimeEnvironment.getApplication(), config, SourceImageFormat.CIRCLE,
            ItemUiStateFactory(unused(), ContentDtoUiStateFactory(RuntimeEnvironment.getApplication(), config, unused(), unused(), unused()), unused(), unused()), unused(), unused(), unused<SessionStore>(),
        )
        val source = VideoParentPagingSource(
            GetEntityDetailsWithProgressionUseCase(details, progressions),
            object : FeatureChecker { override fun isFeatureEnabled(feature: app.feature.Feature) = false },
            ContentListUiStateFactory(unused(), unused(), carousels),
        )
        val loaded = MutableLiveData<ContentDto>()
        source.bindLiveData(loaded, MutableLiveData<List<UiState2>>(), MutableLiveData<Boolean>(), null, "show", true, true)

        runBlocking { source.load(LoadParams.Refresh<String>(null, 20, false)) }
        assertEquals(listOf("related", "episodes", "own"), loaded.value!!.associatedEntities.map { it.alias })
    }
}
