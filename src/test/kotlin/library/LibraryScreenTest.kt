package library

import android.app.Application
import android.content.Context
import android.os.Looper
import app.adapter.CarouselContract
import app.auth.OAuthServiceFactory
import app.auth.OttAuthenticationService
import app.auth.OttOAuthFlow
import app.auth.session.SessionStore
import app.auth2.AuthApi
import app.auth2.RetrofitFactory
import app.carousel.CarouselUiStateFactory
import app.carousel.ContentDtoUiStateFactory
import app.carousel.ContentListUiStateFactory
import app.carousel.ItemUiStateFactory
import app.carousel2.DefaultCarouselAdapter
import app.content2.ProgressionLoader
import app.library5.ContentLibrary
import app.media.api.MediaLibraryApi
import app.ui.context.ContextProvider
import app.usecase.FetchLibraryContentUseCase
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.tvaplus.R
import progression.GetCdsEntityDetailsUseCase
import toolbox.multicontent.compose.CarouselOverlayClickListener
import app.config2.AppConfigSource
import app.config2.ConnectConfigDto
import app.config2.LogoConfigDto
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.content.list.ContentCardMapper
import app.content.list.ContentItemMapper2
import app.oauth.OAuthService
import app.permission.PermissionGroupChecker
import app.prefs.SharedPreferencesStore
import app.socket.TimberLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import features.FeatureChecker
import java.lang.reflect.Proxy
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qub.progression.ProgressionApi

/** The library screen of a signed-in viewer, on each load, lists the configured resume list, then the library's shows, then its videos, one carousel each, in its carousel adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryScreenTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    private val connect = ConnectConfigDto(url = "http://localhost/", clientId = "tv", tokenEndpoint = "api/token")

    @Test
    fun theResumeListThenShowsThenVideosAreListed() {
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
            when (m.name) {
                "getAccessConfig" -> LogoConfigDto("https://img")
                "getAppConfig" -> AppConfigDto(resumePlayingSlug = "reprendre")
                "getLocaleConfig" -> connect
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AppConfigSource
        val fetched = mutableListOf<Int>()
        val library = object : ContentLibrary {
            override suspend fun fetchContents(owner: ContentOwnerEnum, mediaTypeEnums: List<MediaTypeEnum>?, limit: Int, offset: Int): CommonResult<List<ContentDto>> {
                fetched += offset
                return CommonResult.success(listOf(VideoDto().apply { label = "clip" }, VideoParentDto().apply { label = "show" }))
            }
        }
        val slugs = mutableListOf<String?>()
        val entities = object : MediaLibraryApi {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(pagination: Boolean?, id: String?, slug: String?, offset: Int?, count: Int?, schema: String?, isAuthenticatedUser: Boolean): CommonResult<T> {
                slugs += slug
                return CommonResult.success(ContentListDto(contents = listOf(VideoDto())).apply { label = "À reprendre" } as T)
            }
        }
        val noProgressions = object : ProgressionApi {
            override suspend fun getProgression(contentId: String) = null
            override suspend fun getProgressions(contentIds: List<String>) = null
        }
        val loggedOut = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "isLoggedIn") false else throw UnsupportedOperationException(m.name)
        } as SessionStore
        val steps = object : StepDataFactory {
            override fun forContent(response: ContentDto) = ExternalStepData()
            override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
        }
        val permissions = object : PermissionGroupChecker { override fun hasPermissionGroups(requestedPermissionGroups: List<String>) = true }
        val noFeatures = object : FeatureChecker { override fun isFeatureEnabled(feature: app.feature.Feature) = false }
        val app = RuntimeEnvironment.getApplication()
        val resources = object : ContextProvider {
            override val context: Context = app
            override fun getString(resId: Int) = app.getString(resId)
        }
        val carousels = CarouselUiStateFactory(
            app, config, SourceImageFormat.CIRCLE,
            ItemUiStateFactory(unused(), ContentDtoUiStateFactory(app, config, unused(), unused(), unused()), unused(), ContentItemMapper2(config, permissions, steps)), noFeatures, steps, unused<SessionStore>(),
        )
        val viewModel = LibraryVm(
            authService(config).apply { saveUserSession("access", "refresh") }, library, GetCdsEntityDetailsUseCase(entities, noProgressions, loggedOut), ProgressionLoader(noProgressions),
            permissions, FetchLibraryContentUseCase(), resources, config, noFeatures,
            ContentListUiStateFactory(ContentCardMapper(unused(), unused(), steps), unused(), carousels),
        )

        // As LibraryFragment does: its carousel adapter takes each posted list, and each resume loads again.
        val adapter = DefaultCarouselAdapter(false, unused<CarouselContract>(), unused<CarouselOverlayClickListener>())
        viewModel.contentListLive.observeForever { adapter.submitList(it ?: emptyList()) }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.loadLibrary()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0, 0), fetched)
        assertEquals(listOf("reprendre", "reprendre"), slugs)
        assertEquals(
            listOf("À reprendre", app.getString(R.string.library_video_parent_title), app.getString(R.string.library_video_title)),
            adapter.currentList.map { it.title },
        )
    }

    private fun authService(config: AppConfigSource): OttAuthenticationService {
        val agent = object : TextBuilder { override fun build() = "tv-test" }
        val json = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val api = RetrofitFactory(config, agent, object : MoshiBuilder { override fun build() = json }).getRetrofit().create(AuthApi::class.java)
        val oauth = OAuthService(OAuthServiceFactory(connect, agent), "tv", null, null, null, "code", agent.build(), null, null)
        val store = SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
        return OttAuthenticationService(OttOAuthFlow(api, config, OkHttpClient(), TimberLogger(), oauth, agent), store, json, TimberLogger(), false)
    }
}
