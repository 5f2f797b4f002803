package ade.tv.main.ui.player

import app.browse.stopApp
import app.browse.configServer
import ade.tv.main.ui.MainActivity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.VideoDetailsNavigationActions
import com.sydarix.qub.toolbox.VideoStreamNavigationActions
import com.sydarix.qub.toolbox.live.VideoStreamFragment
import com.sydarix.qub.toolbox.video.VideoDetailsFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.config2.AppConfigSource
import app.player2.PlayerController
import app.navigation2.ContentStepFactory
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import app.schedule3.ChannelScheduleFetcher
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import java.util.Date
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.tvaplus.R
import com.sydarix.videoplayer.VideoPlayerType
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.PlayerFragmentFactory
import usecase.GetEntityDetailsUseCase

/**
 * The video screens (the TV players and the toolbox's video details and stream screens they
 * extend), in the started app with its configuration served from this machine: a card's step or a
 * link opens the screen, which loads its content by slug, shows it and hands it on to the player
 * fragment its player type asks for.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    private val server = configServer()
    private val asked = mutableListOf<String?>()
    private val players = mutableListOf<VideoPlayerType>()

    @After
    fun stop() = stopApp(server)

    /** Starts the app, then clicks [content]'s card: its step navigates the launcher's host; the content service answers [served] by slug. */
    private fun open(content: ContentDto, served: Map<String, ContentDto>): NavHostFragment =
        open(ContentStepFactory().forContent(content).arguments, served)

    private fun open(link: NavDirections, served: Map<String, ContentDto>): NavHostFragment {
        System.setProperty("config.baseUrl", server.url("/").toString())
        runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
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
            // The live channels' schedules: channel 12 airs "Le Journal" now.
            factory<ChannelScheduleFetcher> {
                object : ChannelScheduleFetcher {
                    override suspend fun fetchSchedules(startDate: Date, numOfDaysToLoad: Int) = CommonResult.success(listOf(
                        ChannelScheduleDto("chaine-12", listOf(ChannelScheduleContentDto(true, Date(0), Date(Long.MAX_VALUE / 2), null, "Le Journal", null, null, null)))
                    ))
                }
            }
            // The player fragments are the player part's; here each only tells which type was asked.
            single<PlayerFragmentFactory> {
                object : PlayerFragmentFactory {
                    override fun createFragment(videoPlayerType: VideoPlayerType): Fragment = Fragment().also { players += videoPlayerType }
                }
            }
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        host.navController.navigate(link)
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** The loads run off the main thread (the progressions are asked of this machine's server): the main looper runs until the player is built. */
    private fun idleUntilAPlayerIsAsked() {
        val end = System.currentTimeMillis() + 10_000
        while (players.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aVideosCardOpensItsPlayerWhichLoadsTheVideoAndHandsItToTheVodPlayer() {
        val next = VideoDto(uuid = "u-2").apply { slug = "episode-2"; label = "Épisode 2"; id = "v2" }
        val video = VideoDto(uuid = "u-1", nextVideo = next).apply { slug = "episode-1"; label = "Épisode 1"; containerSlug = "season-2"; id = "v1" }
        val season = VideoParentDto().apply { associatedEntities = listOf(ContentListDto(contents = listOf(video, next))) }
        val host = open(video, mapOf("episode-1" to video, "season-2" to season))

        assertEquals(R.id.playerVodFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as PlayerVodFragment
        idleUntilAPlayerIsAsked()
        // The video, then its season's playlist, which names the episode that comes next.
        assertEquals(listOf<String?>("episode-1", "season-2"), asked)
        assertEquals(video, screen.viewModel.videoDetailsData.value)
        assertEquals(next, screen.viewModel.nextVideoData.value)
        // Its ad parameters carry the app's custom ones and its targeting (a viewer not signed in).
        val ads = screen.viewModel.uiStateData.value!!.adsParameters!!.customParams!!
        assertEquals(listOf("tvar", "anonymous"), listOf(ads["pp"], ads["ssostatus"]))
        // The video becomes the shared player's track list, and the OTT VOD player is put in the screen's frame.
        assertEquals(listOf(video), screen.sharingService.trackListLiveData.value)
        assertEquals(listOf(VideoPlayerType.OTT_VOD), players)
        assertEquals(R.id.videoFragmentContainer, screen.childFragmentManager.fragments.single().id)
    }

    /** The screen hands its video to the shared play queue by uuid, from the track list it has just set: the video, then the next episode the screen moves on to. */
    @Test
    fun theTvVodPlayersVideoAndThenItsNextEpisodeBecomeTheSharedQueuesCurrentTrack() {
        val next = VideoDto(uuid = "u-2").apply { slug = "episode-2"; label = "Épisode 2"; containerSlug = "season-2"; id = "v2" }
        val video = VideoDto(uuid = "u-1", nextVideo = next).apply { slug = "episode-1"; label = "Épisode 1"; containerSlug = "season-2"; id = "v1" }
        val season = VideoParentDto().apply { associatedEntities = listOf(ContentListDto(contents = listOf(video, next))) }
        val host = open(video, mapOf("episode-1" to video, "episode-2" to next, "season-2" to season))
        val screen = host.childFragmentManager.primaryNavigationFragment as PlayerVodFragment
        idleUntilAPlayerIsAsked()
        val queue = GlobalContext.get().get<PlayerController>()
        assertEquals(video, queue.getCurrentTrack())

        players.clear()
        screen.playNextEpisode()
        idleUntilAPlayerIsAsked()
        assertEquals("episode-2", asked[2])
        assertEquals(next, queue.getCurrentTrack())
    }

    @Test
    fun aLiveStreamsCardOpensItsPlayerWhichHandsTheProgramOnAirToTheLivePlayer() {
        val stream = VideoStreamDto(channelSource = "12", referenceId = "ref-12", channelWhiteLogo = RatioImageDto("https://img/12.png", AspectRatioIdentifier.LARGE))
            .apply { slug = "/tva/en-direct"; uuid = "live-12" }
        val host = open(stream, mapOf("/tva/en-direct" to stream))

        assertEquals(R.id.playerLiveFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as PlayerLiveFragment
        idleUntilAPlayerIsAsked()
        assertEquals(listOf<String?>("/tva/en-direct"), asked)
        assertEquals(stream, screen.viewModel.getContentLiveData().value)
        // The stream, with the program its channel airs now, becomes the shared player's track list in the OTT live player.
        val onAir = screen.sharingService.trackListLiveData.value!!.single() as VideoStreamDto
        assertEquals("Le Journal", onAir.directLabel)
        assertEquals(listOf(VideoPlayerType.OTT_LIVE), players)
        assertEquals(R.id.videoFragmentContainer, screen.childFragmentManager.fragments.single().id)
    }

    @Test
    fun anEpisodesLinkOpensTheVideoDetailsScreenWhichShowsTheVideoAndPlaysItInTheVodPlayer() {
        val video = VideoDto(uuid = "u-1").apply { slug = "episode-1"; label = "Épisode 1"; containerSlug = "season-2"; id = "v1" }
        val host = open(
            VideoDetailsNavigationActions.factory.create("episode-1", "Épisode 1", AnalyticsDto("content", "v1"), "season-2"),
            mapOf("episode-1" to video, "season-2" to VideoParentDto()),
        )

        val screen = host.childFragmentManager.primaryNavigationFragment as VideoDetailsFragment
        idleUntilAPlayerIsAsked()
        assertEquals(listOf<String?>("episode-1", "season-2"), asked)
        assertEquals(listOf(VideoPlayerType.VOD), players)
        assertEquals(listOf(video), screen.sharingService.trackListLiveData.value)
        // The header row shows the video's title.
        val list = screen.view!!.findViewById<RecyclerView>(R.id.multiContentRecyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1920, 1080)
        assertEquals("Épisode 1", list.getChildAt(0).findViewById<TextView>(R.id.videoDetailsTitle)!!.text.toString())
    }

    @Test
    fun aStreamsLinkOpensTheVideoStreamScreenWhichShowsTheProgramOnAirAndPlaysItInTheLivePlayer() {
        val stream = VideoStreamDto(channelSource = "12", referenceId = "ref-12", channelWhiteLogo = RatioImageDto("https://img/12.png", AspectRatioIdentifier.LARGE))
            .apply { slug = "live-12"; uuid = "live-12" }
        val host = open(VideoStreamNavigationActions.factory.create("live-12", AnalyticsDto("content", "x")), mapOf("live-12" to stream))
        val screen = host.childFragmentManager.primaryNavigationFragment as VideoStreamFragment
        idleUntilAPlayerIsAsked()
        assertEquals(listOf<String?>("live-12"), asked)
        assertEquals(listOf(VideoPlayerType.LIVE), players)
        // The summary row shows the program the channel airs now.
        val list = screen.view!!.findViewById<RecyclerView>(R.id.multiContentRecyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1920, 1080)
        assertEquals("Le Journal", list.getChildAt(0).findViewById<TextView>(R.id.videoStreamSummaryTitle)!!.text.toString())
    }
}
