package app.browse

import ade.tv.main.ui.MainActivity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.AppHelper
import app.auth.OAuthServiceFactory
import app.auth.OttAuthenticationService
import app.auth.OttOAuthFlow
import app.auth.session.SessionStore
import app.auth2.AuthApi
import app.auth2.RetrofitFactory
import app.cardstate.UiState2
import app.config2.AppConfigSource
import app.config2.ConnectConfigDto
import app.config2.LogoConfigDto
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.oauth.OAuthService
import app.permission.PermissionGroupChecker
import app.player.PlayerSharedViewModel
import app.prefs.SharedPreferencesStore
import app.schedule3.ChannelScheduleFetcher
import app.socket.TimberLogger
import com.squareup.moshi.Moshi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.tvaplus.R
import content.LazyContentLoader
import features.FeatureChecker
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import network.MoshiBuilder
import nexttracks.GetNextTracksUseCase
import network.TextBuilder
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.DefaultPlayerController
import recommendation.LoadRecommendationsServiceUseCase
import qub.progression.ProgressionApi
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetTrackListWithDetailsUseCase
import android.util.Base64
import com.github.scribejava.core.model.OAuth2AccessToken
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/** The fakes and wiring the tests share, beside [SlugScreenFixture]. */

/** An interface no call of the test may reach: each call fails with the method's name. */
internal inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

/** An interface answering by method name, and with false, 0 or null otherwise. */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : Any> answering(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val a = args ?: emptyArray()
        byName[method.name]?.invoke(a) ?: when {
            method.name == "equals" -> proxy === a[0]
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.returnType == java.lang.Boolean.TYPE -> false
            method.returnType == Integer.TYPE -> 0
            method.returnType == java.lang.Long.TYPE -> 0L
            else -> null
        }
    } as T
}

/** The app's shared player view model over [controller]'s queue, each track's details fetched through [details]. */
internal fun playerOver(controller: DefaultPlayerController, details: GetEntityDetailsWithProgressionUseCase) = PlayerSharedViewModel(
    AppHelper(), Handler(Looper.getMainLooper()), controller, null, answering(), answering(), null, answering(),
    LoadRecommendationsServiceUseCase(controller, answering(), answering(), answering()),
    answering("getLoggedIn" to { MutableSharedFlow<Boolean>() }),
    answering("hasPermissionGroups" to { true }), answering(), answering(),
    GetTrackListWithDetailsUseCase(details),
    answering("getRefreshState" to { MutableSharedFlow<Any>() }),
    answering(), answering(), GetNextTracksUseCase(), details,
)

/** The app's configuration as a test sets it: each getter named answers its value, any other fails. */
internal fun configOf(vararg answers: Pair<String, Any>): AppConfigSource {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(AppConfigSource::class.java.classLoader, arrayOf(AppConfigSource::class.java)) { _, m, _ ->
        byName[m.name] ?: throw UnsupportedOperationException(m.name)
    } as AppConfigSource
}

/** The Connect section of a server on this machine. */
internal val localConnect = ConnectConfigDto(url = "http://localhost/", clientId = "tv", tokenEndpoint = "api/token")

/** The configuration the screens read: the logos' server, the given app section, the Connect section, and any more getters. */
internal fun screenConfig(app: AppConfigDto = AppConfigDto(), vararg more: Pair<String, Any>) =
    configOf("getAccessConfig" to LogoConfigDto("https://img"), "getAppConfig" to app, "getLocaleConfig" to localConnect, *more)

/** The sign-in service as the program builds it, over the Connect section of [config], its session kept in the app's preferences. */
internal fun ottAuthService(config: AppConfigSource): OttAuthenticationService {
    val connect = config.localeConfig
    val agent = object : TextBuilder { override fun build() = "tv-test" }
    val json = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    val api = RetrofitFactory(config, agent, object : MoshiBuilder { override fun build() = json }).getRetrofit().create(AuthApi::class.java)
    val oauth = OAuthService(OAuthServiceFactory(connect, agent), "tv", null, null, null, "code", agent.build(), null, null)
    val store = SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
    return OttAuthenticationService(OttOAuthFlow(api, config, OkHttpClient(), TimberLogger(), oauth, agent), store, json, TimberLogger(), false)
}

/** A viewer who holds every permission group. */
internal val allPermissions = object : PermissionGroupChecker { override fun hasPermissionGroups(requestedPermissionGroups: List<String>) = true }

/** Every feature turned on. */
internal val allFeatures = object : FeatureChecker { override fun isFeatureEnabled(feature: app.feature.Feature) = true }

/** A session store with nobody signed in. */
internal fun guestSession(): SessionStore =
    Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "isLoggedIn") false else throw UnsupportedOperationException(m.name)
    } as SessionStore

/** A progression service that knows of no progression. */
internal val noProgressions = object : ProgressionApi {
    override suspend fun getProgression(contentId: String) = null
    override suspend fun getProgressions(contentIds: List<String>) = null
}

/** Navigation steps that lead out of the app, the same for every content. */
internal val noSteps = object : StepDataFactory {
    override fun forContent(response: ContentDto) = ExternalStepData()
    override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
}

/** A page's lists, named films and series, each with a card, around an empty one that no screen shows. */
internal fun filmsEmptySeries() = listOf(
    ContentListDto(contents = listOf(VideoParentDto())).apply { id = "films" },
    ContentListDto().apply { id = "empty" },
    ContentListDto(contents = listOf(VideoParentDto())).apply { id = "series" },
)

/** A lazy loader that hands the lists back as they are. */
internal val noLazyLoading = object : LazyContentLoader {
    override suspend fun loadLazyContent(contentToLazyLoad: List<ContentListDto>?, coroutineScope: CoroutineScope) = contentToLazyLoad
}

/** The app's online configuration, as its server answers it. */
internal fun onlineConfig() = SlugScreenFixture::class.java.getResource("/config/online-config.json")!!.readText()

/** The online configuration as [request]'s server answers it, its services' URLs pointed at that server, with the given feature flags. */
internal fun servedConfig(request: RecordedRequest, featureFlags: String = """{"home": {"ads": true}}""") = MockResponse().setBody(
    onlineConfig().replace("http://127.0.0.1/", request.requestUrl!!.resolve("/")!!.toString()).replace("""{"home": {"ads": true}}""", featureFlags))

/**
 * A minute of silence, as a WAV in mu-law: Robolectric has no decoder for it, so ExoPlayer plays it
 * on its own clock, which runs as a test advances it (PCM would be written out, and end, at once).
 */
internal fun silence(): ByteArray {
    val size = 8000 * 60
    return ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(7).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
        .put("data".toByteArray()).putInt(size).array().also { it.fill(0xFF.toByte(), 44) }
}

/** A started server on this machine that answers the online configuration (servedConfig), a minute of silence under /audio/, and nothing else. */
internal fun configServer() = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) = when {
            request.path!!.startsWith("/configurations/") -> servedConfig(request)
            request.path!!.startsWith("/audio/") -> MockResponse().setBody(Buffer().write(silence()))
            else -> MockResponse().setResponseCode(404)
        }
    }
    start()
}

/** Runs the main looper, and with it the clock the players' threads wait on, until [done] holds. */
internal fun playUntil(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(5)
    }
}

/** Serves the online configuration once from [server] and points the config.baseUrl setting at it. */
internal fun serveConfig(server: MockWebServer) {
    server.enqueue(MockResponse().setBody(onlineConfig()))
    System.setProperty("config.baseUrl", server.url("/").toString())
}

/** Ends a test that started the app's Koin over a configuration from [server]. */
internal fun stopApp(server: MockWebServer) {
    stopKoin()
    System.clearProperty("config.baseUrl")
    server.shutdown()
}

/** A size a view must take. */
internal fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

/** A finger's tap at ([x], [y]) of [view], then the main looper run for a second. */
internal fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** A pager's rows, diffed by id as the screens' adapters do, on [dispatcher]. */
internal fun pagerRows(dispatcher: CoroutineDispatcher) = AsyncPagingDataDiffer(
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
    dispatcher, dispatcher,
)

/**
 * Starts the app (its launcher activity) with its content service answering [served] by slug, each slug asked going to
 * [asked], and channel 12 airing "Le Journal" now; returns the launcher's navigation host.
 */
internal fun startServing(served: Map<String, ContentDto>, asked: MutableList<String?> = mutableListOf()): NavHostFragment {
    loadKoinModules(module {
        factory<GetEntityDetailsUseCase> {
            object : GetEntityDetailsUseCase {
                @Suppress("UNCHECKED_CAST")
                override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                    asked += params.slug
                    return CommonResult.success(served[params.slug] as T)
                }
            }
        }
        factory<ChannelScheduleFetcher> {
            object : ChannelScheduleFetcher {
                override suspend fun fetchSchedules(startDate: Date, numOfDaysToLoad: Int) = CommonResult.success(listOf(
                    ChannelScheduleDto("chaine-12", listOf(ChannelScheduleContentDto(true, Date(0), Date(Long.MAX_VALUE / 2), null, "Le Journal", null, null, null)))))
            }
        }
    })
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    return activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
}

/** Signs the started app in as the sign-in screen leaves a viewer: user u1, a premium subscriber (its id token's claims). */
internal fun signIn() {
    val idToken = listOf("""{"alg":"none"}""", """{"custom:idQUB":"u1","groups":"premium"}""").joinToString(".", postfix = ".sig") {
        Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
    GlobalContext.get().get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        .updateLocalToken(OAuth2AccessToken("A", "bearer", 3600, "R1", null, JSONObject(mapOf("id_token" to idToken)).toString()))
}
