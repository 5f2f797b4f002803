package player

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.AppHelper
import app.player.PlayerSharedViewModel
import app.player2.MediaPlayerControls
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import nexttracks.GetNextTracksUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recommendation.LoadRecommendationsServiceUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetTrackListWithDetailsUseCase
import java.lang.reflect.Proxy

/** An interface answering by method name, and with false, 0 or null otherwise. */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> answering(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerPlaybackStartTest {

    @Test
    fun playingAListStartsTheChosenTrackWithItsFetchedDetails() {
        val events = mutableListOf<String>()
        val controls = answering<MediaPlayerControls>(
            "setCurrentMedia" to { a -> events += "load ${(a[0] as VideoDto).referenceId}" },
            "play" to { events += "play" },
        )
        // The content service answers each slug with the video's details.
        val details = GetEntityDetailsWithProgressionUseCase(answering(
            "getEntityDetails" to { a -> (a[0] as EntityDetailsParams).slug.let { CommonResult.success(VideoDto(uuid = it!!, referenceId = "details of $it")) } },
        ), answering())
        val controller = DefaultPlayerController(controls, answering(), answering())
        val viewModel = PlayerSharedViewModel(
            AppHelper(), Handler(Looper.getMainLooper()), controller, null, answering(), answering(), null, answering(),
            LoadRecommendationsServiceUseCase(controller, answering(), answering(), answering()),
            answering("getLoggedIn" to { MutableSharedFlow<Boolean>() }),
            answering("hasPermissionGroups" to { true }), answering(), answering(),
            GetTrackListWithDetailsUseCase(details),
            answering("getRefreshState" to { MutableSharedFlow<Any>() }),
            answering(), answering(), GetNextTracksUseCase(), details,
        )
        val tracks = listOf("v1", "v2").map { VideoDto(uuid = it).apply { slug = it } }

        viewModel.play(tracks, "v2", ShufflePlayStatus.PLAY)

        assertEquals(listOf("load details of v2", "play"), events)
        assertEquals(listOf("details of v1", "details of v2"), controller.getQueueSnapshot().map { (it as VideoDto).referenceId })
        assertEquals("v2", (viewModel.currentTrack as PlayableMedia).uuid)
    }
}
