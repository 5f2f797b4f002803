package ade.tv.main.ui.player

import app.browse.startServing
import app.browse.signIn
import org.json.JSONObject
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.VideoDetailsNavigationActions
import com.sydarix.qub.toolbox.VideoStreamNavigationActions
import com.sydarix.qub.toolbox.live.VideoStreamFragment
import com.sydarix.qub.toolbox.video.VideoDetailsFragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.video4.BaseVideoFragment
import app.player2.PlayerController
import app.navigation2.ContentStepFactory
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.tvaplus.R
import app.browse.playUntil
import app.core.MainNavDirections
import app.dispatch.JWVideoPlayerFragment
import app.dispatch.VideoPlayerController
import app.playback.controls.PlayerFragment
import app.player.brightcove.VideoPlayerFragment
import com.google.android.exoplayer2.ui.PlayerView
import com.jwplayer.pub.api.PlayerState
import install.PlayerHost
import ottvod.CatalogServer
import ottvod.OttVodPlayerFragment
import ottvod.idleUntil
import playlist.PlaylistItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The video screens (the TV players and the toolbox's video details and stream screens they
 * extend), in the started app with its configuration and the catalog served from this machine: a
 * card's step or a link opens the screen, which loads its content by slug, shows it and hands it on
 * to the player fragment its player type asks of the app's factory, which plays the catalog's video.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    private val catalog = CatalogServer()
    private val asked = mutableListOf<String?>()

    @After
    fun stop() {
        stopKoin()
        catalog.close()
        // The JW player's install host is one a process; each test starts an app of its own.
        PlayerHost.instance = null
    }

    /** Starts the app on its main menu, then clicks [content]'s card: its step navigates the launcher's host; the content service answers [served] by slug. */
    private fun open(content: ContentDto, served: Map<String, ContentDto>): NavHostFragment =
        open(ContentStepFactory().forContent(content).arguments, served)

    private fun open(link: NavDirections, served: Map<String, ContentDto>): NavHostFragment {
        catalog.fetchConfig()
        val host = startServing(served, asked)
        host.navController.navigate(MainNavDirections.mainFragment())
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(link)
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** The loads run off the main thread (the progressions and the catalog are asked of this machine's server): the main looper runs until [screen]'s player is built, then returns it. */
    private inline fun <reified T> playerOf(screen: BaseVideoFragment): T {
        idleUntil("the player") { screen.childFragmentManager.findFragmentById(R.id.videoFragmentContainer) != null }
        return screen.childFragmentManager.findFragmentById(R.id.videoFragmentContainer) as T
    }

    /**
     * A live player hands its JW player view's player to the app's one JW controller, the one the
     * shared player's live engine (JWVideoPlayer) drives, and sets it up with the catalog's video for
     * the screen's stream. The licence check stays in force: the web player refuses the setup, and the
     * player never gets ready.
     */
    private fun assertSetsUpTheCatalogsVideoUntilTheLicenceIsRefused(player: JWVideoPlayerFragment) {
        assertSame(GlobalContext.get().get<VideoPlayerController>(), player.player)
        assertSame(player.binding!!.jwPlayerView.player, player.player.player)
        idleUntil("the catalog's video") { player.viewModel.video.value != null }
        assertEquals("Episode 1", player.viewModel.video.value!!.name)
        val item = player.player.player!!.config.playlist.single() as PlaylistItem
        assertEquals(catalog.url("/media/6301.mp4"), item.file)
        playUntil("the licence check") { player.player.state == PlayerState.ERROR }
        assertEquals(false, player.player.isReady)
    }

    /** BACK, as the remote sends it to the activity, leaves [screen] (and its player) for the main menu it was opened from. */
    private fun assertBackLeavesForTheMainMenu(host: NavHostFragment, screen: BaseVideoFragment) {
        val activity = host.requireActivity()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        assertEquals(null, screen.view)
    }

    @Test
    fun aVideosCardOpensItsPlayerWhichLoadsTheVideoAndHandsItToTheVodPlayer() {
        val next = VideoDto(uuid = "u-2").apply { slug = "episode-2"; label = "Épisode 2"; id = "v2" }
        val video = VideoDto(uuid = "u-1", nextVideo = next, referenceId = "ref-42").apply { slug = "episode-1"; label = "Épisode 1"; containerSlug = "season-2"; id = "v1" }
        val season = VideoParentDto().apply { associatedEntities = listOf(ContentListDto(contents = listOf(video, next))) }
        val host = open(video, mapOf("episode-1" to video, "season-2" to season))

        assertEquals(R.id.playerVodFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as PlayerVodFragment
        val player = playerOf<OttVodPlayerFragment>(screen)
        // The video, then its season's playlist, which names the episode that comes next.
        assertEquals(listOf<String?>("episode-1", "season-2"), asked)
        assertEquals(video, screen.viewModel.videoDetailsData.value)
        assertEquals(next, screen.viewModel.nextVideoData.value)
        // Its ad parameters carry the app's custom ones and its targeting (a viewer not signed in).
        val ads = screen.viewModel.uiStateData.value!!.adsParameters!!.customParams!!
        assertEquals(listOf("tvar", "anonymous"), listOf(ads["pp"], ads["ssostatus"]))
        // The video becomes the shared player's track list, and the OTT VOD player, put in the screen's frame, plays the catalog's video for it.
        assertEquals(listOf(video), screen.sharingService.trackListLiveData.value)
        val exoPlayer = (player.view as PlayerView).player!!
        idleUntil("the catalog's video") { exoPlayer.currentMediaItem != null }
        assertEquals(catalog.url("/media/6301.mp4"), exoPlayer.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals(R.id.videoFragmentContainer, screen.childFragmentManager.fragments.single().id)
        assertBackLeavesForTheMainMenu(host, screen)
    }

    /** The screen hands its video to the shared play queue by uuid, from the track list it has just set: the video, then the next episode the screen moves on to. */
    @Test
    fun theTvVodPlayersVideoAndThenItsNextEpisodeBecomeTheSharedQueuesCurrentTrack() {
        val next = VideoDto(uuid = "u-2").apply { slug = "episode-2"; label = "Épisode 2"; containerSlug = "season-2"; id = "v2" }
        val video = VideoDto(uuid = "u-1", nextVideo = next).apply { slug = "episode-1"; label = "Épisode 1"; containerSlug = "season-2"; id = "v1" }
        val season = VideoParentDto().apply { associatedEntities = listOf(ContentListDto(contents = listOf(video, next))) }
        val host = open(video, mapOf("episode-1" to video, "episode-2" to next, "season-2" to season))
        val screen = host.childFragmentManager.primaryNavigationFragment as PlayerVodFragment
        playerOf<OttVodPlayerFragment>(screen)
        val queue = GlobalContext.get().get<PlayerController>()
        assertEquals(video, queue.getCurrentTrack())

        screen.playNextEpisode()
        idleUntil("the next episode") { asked.size > 2 && queue.getCurrentTrack() == next }
        assertEquals("episode-2", asked[2])
        assertEquals(next, queue.getCurrentTrack())
    }

    /** Signed in, the episode the TV VOD player plays has its progression posted to the progress service (through the shared queue's video player, which follows the OTT player). */
    @Test
    fun aSignedInViewersProgressionInTheTvVodPlayersEpisodeReachesTheProgressService() {
        val video = VideoDto(uuid = "u-1", referenceId = "ref-42").apply { slug = "episode-1"; label = "Épisode 1"; containerSlug = "season-2"; id = "v1" }
        catalog.fetchConfig()
        signIn()
        val season = VideoParentDto().apply { associatedEntities = listOf(ContentListDto(contents = listOf(video))) }
        val host = open(video, mapOf("episode-1" to video, "season-2" to season))
        playerOf<OttVodPlayerFragment>(host.childFragmentManager.primaryNavigationFragment as PlayerVodFragment)

        playUntil("the progression posted") { catalog.posted.isNotEmpty() }
        assertEquals("v1", JSONObject(catalog.posted.first()).getString("contentId"))
    }

    @Test
    fun aLiveStreamsCardOpensItsPlayerWhichHandsTheProgramOnAirToTheLivePlayer() {
        val stream = VideoStreamDto(channelSource = "12", referenceId = "ref-42", channelWhiteLogo = RatioImageDto("https://img/12.png", AspectRatioIdentifier.LARGE))
            .apply { slug = "/tva/en-direct"; uuid = "live-12" }
        val host = open(stream, mapOf("/tva/en-direct" to stream))

        assertEquals(R.id.playerLiveFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as PlayerLiveFragment
        val player = playerOf<PlayerFragment>(screen)
        assertEquals(listOf<String?>("/tva/en-direct"), asked)
        assertEquals(stream, screen.viewModel.getContentLiveData().value)
        // The stream, with the program its channel airs now, becomes the shared player's track list in the OTT live player.
        val onAir = screen.sharingService.trackListLiveData.value!!.single() as VideoStreamDto
        assertEquals("Le Journal", onAir.directLabel)
        assertSetsUpTheCatalogsVideoUntilTheLicenceIsRefused(player)
        assertEquals(R.id.videoFragmentContainer, screen.childFragmentManager.fragments.single().id)
        // The OTT live player hands the setup's error to its screen, which records it with the crash reporter.
        assertEquals("Invalid license key", ShadowLog.getLogsForTag("Crashlytics").mapNotNull { it.throwable?.message }.last())
        assertBackLeavesForTheMainMenu(host, screen)
    }

    @Test
    fun anEpisodesLinkOpensTheVideoDetailsScreenWhichShowsTheVideoAndPlaysItInTheVodPlayer() {
        val video = VideoDto(uuid = "u-1", referenceId = "ref-42").apply { slug = "episode-1"; label = "Épisode 1"; containerSlug = "season-2"; id = "v1" }
        val host = open(
            VideoDetailsNavigationActions.factory.create("episode-1", "Épisode 1", AnalyticsDto("content", "v1"), "season-2"),
            mapOf("episode-1" to video, "season-2" to VideoParentDto()),
        )

        val screen = host.childFragmentManager.primaryNavigationFragment as VideoDetailsFragment
        val player = playerOf<VideoPlayerFragment>(screen)
        assertEquals(listOf<String?>("episode-1", "season-2"), asked)
        assertEquals(listOf(video), screen.sharingService.trackListLiveData.value)
        // The Brightcove player plays the catalog's video for it.
        idleUntil("the catalog's video") { player.baseVideoView.currentVideo != null }
        assertEquals("Episode 1", player.baseVideoView.currentVideo.name)
        // The header row shows the video's title.
        val list = screen.view!!.findViewById<RecyclerView>(R.id.multiContentRecyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1920, 1080)
        assertEquals("Épisode 1", list.getChildAt(0).findViewById<TextView>(R.id.videoDetailsTitle)!!.text.toString())
        assertBackLeavesForTheMainMenu(host, screen)
    }

    @Test
    fun aStreamsLinkOpensTheVideoStreamScreenWhichShowsTheProgramOnAirAndPlaysItInTheLivePlayer() {
        val stream = VideoStreamDto(channelSource = "12", referenceId = "ref-42", channelWhiteLogo = RatioImageDto("https://img/12.png", AspectRatioIdentifier.LARGE))
            .apply { slug = "live-12"; uuid = "live-12" }
        val host = open(VideoStreamNavigationActions.factory.create("live-12", AnalyticsDto("content", "x")), mapOf("live-12" to stream))
        val screen = host.childFragmentManager.primaryNavigationFragment as VideoStreamFragment
        val player = playerOf<JWVideoPlayerFragment>(screen)
        assertEquals(JWVideoPlayerFragment::class.java, player.javaClass)
        assertEquals(listOf<String?>("live-12"), asked)
        assertSetsUpTheCatalogsVideoUntilTheLicenceIsRefused(player)
        // The summary row shows the program the channel airs now.
        val list = screen.view!!.findViewById<RecyclerView>(R.id.multiContentRecyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1920, 1080)
        assertEquals("Le Journal", list.getChildAt(0).findViewById<TextView>(R.id.videoStreamSummaryTitle)!!.text.toString())
        assertBackLeavesForTheMainMenu(host, screen)
    }
}
