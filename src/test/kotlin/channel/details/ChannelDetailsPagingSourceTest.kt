package channel.details

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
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
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import qub.progression.ProgressionApi
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import java.lang.reflect.Proxy

/** Channel details: the channel is fetched by its slug, published, and its next slug continues the pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelDetailsPagingSourceTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    @Test
    fun theChannelIsFetchedBySlugAndItsNextSlugContinues() {
        val asked = mutableListOf<EntityDetailsParams>()
        val channel = ChannelDetailsDto(videoStream = null, headerImageUrl = "https://img/header").apply { next = "channel-42?offset=10" }
        val details = object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? =
                CommonResult.success(channel as T).also { asked += params }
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
        val source = ChannelDetailsPagingSource(
            GetEntityDetailsWithProgressionUseCase(details, progressions),
            ContentListUiStateFactory(unused(), unused(), carousels),
        )
        val channelData = MutableLiveData<ContentDto>()
        source.initialize(channelData, MutableLiveData<List<UiState2>>(), MutableLiveData<Boolean>(), null, "channel-42")

        val page = runBlocking { source.load(LoadParams.Refresh<String>(null, 20, false)) } as LoadResult.Page
        assertEquals("channel-42", asked.single().slug)
        assertSame(channel, channelData.value)
        assertEquals("channel-42?offset=10", page.nextKey)
        assertTrue(page.data.isEmpty())
    }
}
