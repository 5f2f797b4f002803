package seeall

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
import app.carousel2.GridCarouselAdapter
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
import app.seeall.SeeAllViewModel
import app.socket.TimberLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import features.FeatureChecker
import java.lang.reflect.Proxy
import java.time.Duration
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
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase

/** The see-all screen polls its slug until it resolves to a list, then fills its grid with the list's cards, and loads no more once it has them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeeAllScreenTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

    private val connect = ConnectConfigDto(url = "http://localhost/", clientId = "tv", tokenEndpoint = "api/token")

    @Test
    fun theSlugIsPolledUntilItsListFillsTheGridOnce() {
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
            when (m.name) {
                "getAccessConfig" -> LogoConfigDto("https://img")
                "getAppConfig" -> AppConfigDto()
                "getLocaleConfig" -> connect
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AppConfigSource
        val list = ContentListDto(contents = listOf(VideoDto().apply { label = "one" }, VideoDto().apply { label = "two" })).apply { label = "Films" }
        val asked = mutableListOf<String?>()
        val details = object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                asked += params.slug
                // The first answer is not there yet: the screen asks again a second later.
                return if (asked.size == 1) null else CommonResult.success(list as T)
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
        val app = RuntimeEnvironment.getApplication()
        val carousels = CarouselUiStateFactory(
            app, config, SourceImageFormat.CIRCLE,
            ItemUiStateFactory(unused(), ContentDtoUiStateFactory(app, config, unused(), unused(), unused()), unused(), ContentItemMapper2(config, permissions, steps)), noFeatures, steps, unused<SessionStore>(),
        )
        val viewModel = SeeAllViewModel(
            authService(config), details, GetEntityDetailsWithProgressionUseCase(details, noProgressions), permissions, config, noFeatures,
            ContentListUiStateFactory(ContentCardMapper(unused(), unused(), steps), unused(), carousels),
        )

        // As SeeAllFragment does: load the slug of its arguments, hand each published list to its grid.
        val adapter = GridCarouselAdapter(unused<CarouselContract>())
        viewModel.itemsLiveData.observeForever { adapter.submitItems(it ?: emptyList()) }
        viewModel.loadData("films")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        viewModel.loadData("films")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf("films", "films"), asked)
        assertEquals("Films", viewModel.titleLiveData.value)
        assertEquals(listOf("one", "two"), adapter.items.map { it.primaryInfo })
        assertEquals(false, viewModel.loadingLiveData.value)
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
