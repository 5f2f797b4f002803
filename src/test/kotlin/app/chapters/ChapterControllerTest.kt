/*
 * Checks that a chapter controller, fed text through its load listener, publishes the chapters
 * ordered by start time and shows the title of the chapter covering the playback or seek position.
 * A time event holding only nulls clears the chapters, the title and the visibility. A body that
 * is not WebVTT gives no chapters, and a load error hides the title. The controller's results land
 * on the main looper, so every step idles that looper before it asserts.
 */
package app.chapters

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.wrapper.TaggedWrapper
import com.android.volley.VolleyError
import com.google.android.exoplayer2.util.ParsableByteArray
import event.bridge.BufferedEvent
import event.bridge.PositionEvent
import media.Chapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.TimeEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChapterControllerTest {
    /**
     * The controller needs its three LiveData holders and a parser around an empty
     * ParsableByteArray before any listener call, and the tests read every result back only
     * through these holders.
     */
    private val controller = ChapterController().apply {
        visibleLiveData = MutableLiveData<Any>()
        titleLiveData = MutableLiveData<Any>()
        chaptersLiveData = MutableLiveData<Any>()
        parser = TaggedWrapper().apply { target = ParsableByteArray() }
    }

    /**
     * The cast throws if no chapter list has been posted yet, so this is called only after a load
     * has been idled.
     */
    private fun titles() = (controller.chaptersLiveData.value as List<*>).map { (it as Chapter).title }

    /**
     * Drains the Robolectric main looper, so that work the controller posted there has run before
     * an assertion reads a LiveData value.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun chaptersFromWebVttFollowPlaybackAndSeeksAndASetupClearsThem() {
        ChapterLoadListener(controller).onResponse(
            "WEBVTT\n\nNOTE two chapters\n\n01:00.000 --> 02:00.000\nMain\n\n00:00.000 --> 01:00.000\nIntro\n"
        )
        idle()
        assertEquals(listOf("Intro", "Main"), titles())

        // 75 s lies inside the Main cue (01:00 to 02:00), so Main is shown and the title becomes
        // visible.
        controller.onTime(BufferedEvent(null, 75.0, 120.0))
        idle()
        assertEquals("Main", controller.titleLiveData.value)
        assertEquals(true, controller.visibleLiveData.value)

        // The seek's 10 s, not the earlier 75 s, decides the chapter: 10 s falls in Intro (00:00
        // to 01:00).
        controller.onSeek(PositionEvent(null, 75.0, 10.0))
        idle()
        assertEquals("Intro", controller.titleLiveData.value)

        // Both values null resets everything: an empty list, an empty title and a hidden title.
        controller.onTime(TimeEvent(null, null))
        idle()
        assertEquals(emptyList<String>(), titles())
        assertEquals("", controller.titleLiveData.value)
        assertEquals(false, controller.visibleLiveData.value)
    }

    @Test
    fun aFileThatIsNotWebVttGivesNoChaptersAndAFailedLoadHidesTheTitle() {
        ChapterLoadListener(controller).onResponse("<html>not found</html>")
        idle()
        assertEquals(emptyList<String>(), titles())

        // Set by hand first, so that the error response can be seen to hide the title.
        controller.titleLiveData.value = "Intro"
        controller.visibleLiveData.value = true
        ChapterLoadListener(controller).onErrorResponse(VolleyError("404"))
        idle()
        assertEquals(emptyList<String>(), titles())
        assertEquals(false, controller.visibleLiveData.value)
    }
}
