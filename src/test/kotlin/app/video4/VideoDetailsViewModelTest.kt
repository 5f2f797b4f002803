/*
 * Builds VideoDetailsViewModel and VideoStreamViewModel over a SlugScreenFixture that answers slug
 * requests from a lambda, a config with timeout and channel sections, and a session store that
 * reports signed out. Each model is asked for content by slug, the fixture then shows the paged
 * states to it, and the test checks the slugs asked for and the player params published through
 * LiveData. A separate test calls VideoPlaylistService directly to show that a failed container
 * load is asked for again on the next call.
 */
package app.video4

import android.app.Application
import app.AppHelper
import app.browse.SlugScreenFixture
import app.auth.session.SessionStore
import app.browse.noLazyLoading
import app.browse.screenConfig
import app.config2.AnalyticsConfigDto
import app.config2.MediaPlayerConfigDto
import app.moremenu.command.ShareContentCommand
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.VideoPlaylistService
import java.lang.reflect.Proxy
import app.livestream.LiveProgramResolver
import com.sydarix.qub.common.media.dto.VideoStreamDto
import kotlinx.coroutines.flow.SharedFlow
import live.stream.VideoStreamPagingSource
import live.stream.VideoStreamViewModel

/** The video screens' models: a video or a live stream loaded by slug through its paging source becomes the player's params. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDetailsViewModelTest {

    /**
     * The timeout section supplies the ads base URL, plus the id and title that reappear in the
     * live stream's analytics context. The channel section's site id replaces c3 in the ad
     * context.
     */
    private val config = screenConfig(
        AppConfigDto(),
        "getTimeoutConfig" to MediaPlayerConfigDto(adsBaseUrl = "https://ads/vod", shouldContinueDelayMs = 600_000L, id = "tva", title = "TVA"),
        "getChannelConfig" to AnalyticsConfigDto(dmpSiteId = "site-7"),
    )

    /**
     * A dynamic proxy implements SessionStore: isLoggedIn returns false and every other method
     * returns null.
     */
    private val signedOut = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "isLoggedIn") false else null
    } as SessionStore

    @Test
    fun aVideoLoadedBySlugBecomesTheDetailsAndThePlayerParamsWithItsContainersNextVideo() {
        val next = VideoDto(referenceId = "ref-2").apply { id = "v2"; slug = "episode-2" }
        val video = VideoDto(referenceId = "ref-1", vamContext = mapOf("c3" to "old", "show" to "s1")).apply { id = "v1"; slug = "episode-1"; label = "Episode 1" }
        // The loaded video has no nextVideo of its own, so the expected next can only come from
        // the season's entry for v1.
        val season = ContentListDto(listOf(VideoDto().apply { id = "v1"; nextVideo = next }, next))
        // The video slug and the container slug succeed, and the container's associated entities
        // hold the season; any other slug gets an error result.
        val fixture = SlugScreenFixture(config) { params ->
            when (params.slug) {
                "episode-1" -> CommonResult.success(video)
                "season-1" -> CommonResult.success(ContentListDto().apply { associatedEntities = listOf(season) })
                else -> CommonResult.error()
            }
        }
        val viewModel = with(fixture) {
            // Both the CastTrackingObject and the lambda carry anon-1, so the ad params' anonymous
            // id is anon-1 whichever of them supplies it.
            VideoDetailsViewModel(
                unused(), config, noFeatures, AppHelper(), signedOut, CastTrackingObject(anonymousId = "anon-1"),
                VideoDetailsPagingSource(entities, cards), completeInfo, VideoPlaylistService(entities), noLazyLoading,
                unused(), { "anon-1" }, ShareContentCommand(unused()), clock, unused(), null, null,
            )
        }

        // The screen sets its container, asks for the video, and shows the paged states.
        viewModel.setContainerSlug("season-1")
        // With the container slug already set, the load is expected to fetch the video and then
        // season-1, in that order.
        viewModel.loadVideoDetails("episode-1", true, false)
        fixture.show(viewModel)
        viewModel.cancelRefreshTimer()

        assertEquals(listOf<String?>("episode-1", "season-1"), fixture.asked)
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
    fun aContainerWhosePlaylistFailedToLoadIsAskedAgain() {
        val video = VideoDto().apply { id = "v1" }
        var up = false
        // While up is false every slug fails. Flipping it lets the same slug succeed on the second
        // call, which only returns the video if the earlier failure was not kept as the playlist.
        val fixture = SlugScreenFixture(config) { if (up) CommonResult.success(ContentListDto().apply { associatedEntities = listOf(ContentListDto(listOf(video))) }) else CommonResult.error() }
        val playlists = VideoPlaylistService(fixture.entities)

        assertEquals(emptyList<VideoDto>(), runBlocking { playlists.getPlaylist("season-1") })
        up = true
        assertEquals(listOf(video), runBlocking { playlists.getPlaylist("season-1") })
    }

    @Test
    fun aLiveStreamLoadedBySlugBecomesThePlayerParamsAndHasItsProgramsResolved() {
        val stream = VideoStreamDto(referenceId = "live-ref", daiAssetKey = "dai-1", vamContext = mapOf("c3" to "old")).apply { id = "s1"; slug = "tva-direct"; label = "TVA en direct" }
        val fixture = SlugScreenFixture(config) { params -> if (params.slug == "tva-direct") CommonResult.success(stream) else CommonResult.error() }
        val resolved = mutableListOf<List<VideoStreamDto>>()
        val programs = object : LiveProgramResolver {
            // Each list of streams the resolver is asked for gets recorded; exactly one call,
            // carrying the loaded stream, is expected.
            override suspend fun resolveLivePrograms(coroutineScope: CoroutineScope, videoStreamDtoList: List<VideoStreamDto>, useCache: Boolean) { resolved += videoStreamDtoList }
            // A fresh MutableSharedFlow with no emitters sends nothing, so no stream updates
            // arrive during the test.
            override fun getVideoStreams(): SharedFlow<VideoStreamDto> = MutableSharedFlow()
        }
        val viewModel = with(fixture) {
            VideoStreamViewModel(
                unused(), config, signedOut, noFeatures, AppHelper(), CastTrackingObject(anonymousId = "anon-1"),
                VideoStreamPagingSource(entities, cards), completeInfo, programs, noLazyLoading,
                unused(), { "anon-1" }, ShareContentCommand(unused()), clock, unused(), null, null,
            )
        }
        // An empty observer keeps summaryUiLiveData active from before the load, so its value is
        // set by the time it is read.
        viewModel.summaryUiLiveData.observeForever { }
        // Set before loading; it comes back as the analytics context's sourcePage.
        viewModel.sourcePage = "ade.tv.main"

        viewModel.loadVideoStream("tva-direct", true, false)
        fixture.show(viewModel)

        assertEquals(listOf(listOf(stream)), resolved)
        val params = viewModel.summaryUiLiveData.value!!
        assertEquals("TVA en direct", params.title)
        // Here showTitle equals the stream's own label.
        assertEquals("TVA en direct", params.showTitle)
        assertEquals("dai-1", params.daiAssetKey)
        assertEquals("https://ads/vod", params.adsParameters?.videoAdsBaseUrl)
        // As with videos, the stream's own c3 gives way to the site id.
        assertEquals(mapOf("c3" to "site-7"), params.vamContext)
        assertEquals(listOf("tva", "TVA", "ade.tv.main"), params.analyticsContext!!.let { listOf(it.channelId, it.channelName, it.sourcePage) })
    }
}
