package vod

import android.app.Application
import android.content.Context
import app.auth.OAuthServiceFactory
import app.auth.OttOAuthFlow
import app.auth2.AuthApi
import app.auth2.RetrofitFactory
import app.config2.ConnectConfigDto
import app.oauth.OAuthService
import app.prefs.SharedPreferencesStore
import app.socket.TimberLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.OkHttpClient
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.paging.CombinedLoadStates
import app.adapter.CarouselContract
import app.auth.OttAuthenticationService
import app.auth.session.SessionStore
import app.browse.ContentPagingSource
import app.carousel.CarouselUiStateFactory
import app.carousel.ContentDtoUiStateFactory
import app.carousel.ContentListUiStateFactory
import app.carousel.ItemUiStateFactory
import app.carousel2.StaticCarouselAdapter
import app.config2.AppConfigSource
import app.config2.LogoConfigDto
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.content.list.ContentCardMapper
import app.content.list.ContentItemMapper2
import app.paging.LoadStateListener
import app.permission.PermissionGroupChecker
import browse.BrowseStateCache
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import content.LazyContentLoader
import features.FeatureChecker
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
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

/** The VOD screen pages the configured VOD slug through the content source into its carousel adapter, one row a non-empty list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VodScreenTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    private val connect = ConnectConfigDto(url = "http://localhost/", clientId = "tv", tokenEndpoint = "api/token")

    @Test
    fun theConfiguredVodSlugIsListedRowByRow() {
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
            when (m.name) {
                "getAccessConfig" -> LogoConfigDto("https://img")
                "getAppConfig" -> AppConfigDto(vodSlug = "sur-demande")
                "getLocaleConfig" -> connect
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AppConfigSource
        val page = VideoParentDto().apply {
            slug = "sur-demande"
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
        val visited = mutableListOf<String>()
        val browseStates = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BrowseStateCache::class.java)) { _, m, args ->
            if (m.name == "recordSlugAccess") visited += args[0] as String else throw UnsupportedOperationException(m.name)
            Unit
        } as BrowseStateCache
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
        val source = ContentPagingSource(
            GetEntityDetailsWithProgressionUseCase(details, noProgressions), browseStates,
            ContentListUiStateFactory(ContentCardMapper(unused(), unused(), steps), unused(), carousels),
        )
        val lazyLoader = object : LazyContentLoader {
            override suspend fun loadLazyContent(contentToLazyLoad: List<ContentListDto>?, coroutineScope: CoroutineScope) = contentToLazyLoad
        }
        val viewModel = VodViewModel(source, lazyLoader, authService(config), permissions, config, noFeatures, unused())

        // As VodFragment does: load the current request, then hand each page to its adapter.
        viewModel.load(viewModel.currentRequest(), false, true)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val noLoadStates = object : LoadStateListener { override fun onLoadStateChanged(loadState: CombinedLoadStates) = Unit }
        val adapter = StaticCarouselAdapter(app, noLoadStates, true, unused<CarouselContract>(), unusedOverlay())
        viewModel.pagingLiveData.observeForever { adapter.submitData(owner.lifecycle, it) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("sur-demande"), asked)
        assertEquals(listOf("sur-demande"), visited)
        assertEquals("sur-demande", viewModel.contentLiveData.value?.slug)
        assertEquals(listOf("films", "series"), (0 until adapter.itemCount).map { adapter.peek(it)?.id })
    }

    private fun authService(config: AppConfigSource): OttAuthenticationService {
        val agent = object : TextBuilder { override fun build() = "tv-test" }
        val json = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val api = RetrofitFactory(config, agent, object : MoshiBuilder { override fun build() = json }).getRetrofit().create(AuthApi::class.java)
        val oauth = OAuthService(OAuthServiceFactory(connect, agent), "tv", null, null, null, "code", agent.build(), null, null)
        val store = SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
        return OttAuthenticationService(OttOAuthFlow(api, config, OkHttpClient(), TimberLogger(), oauth, agent), store, json, TimberLogger(), false)
    }

    private fun unusedOverlay() = object : toolbox.multicontent.compose.CarouselOverlayClickListener {
        override fun onPrimaryClick() = Unit
        override fun onSecondaryClick() = Unit
    }
}
