/*
 * Hosts the header fragment in a bare activity and lays the window out at TV size so the filter
 * row creates its cards. It then taps one card and compares everything the listener was handed
 * against the filters' media types.
 */
package videoparentheader

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.browse.exactly
import app.browse.tap
import app.media.header.HeaderListener
import app.media.header.MediaHeaderFragmentFactory
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.tvaplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The library's video parent header, built by the header factory with the app's Koin: its row of
 * card four filters starts on all video parents, and tapping a filter hands that filter's media
 * types to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class VideoParentFilterHeaderTest {
    /**
     * Stops the global Koin context after each test so that none carries over.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun tappingAFilterHandsItsMediaTypesToTheScreen() {
        val handed = mutableListOf<List<MediaTypeEnum>>()
        val listener = object : HeaderListener {
            override fun onHeaderClick() = Unit
            override fun onHeaderCreated(mediaTypes: List<MediaTypeEnum>) {
                handed += mediaTypes
            }
        }
        val header = MediaHeaderFragmentFactory.createHeaderFragment(listOf(MediaTypeEnum.VIDEO_PARENT_MOVIE), listener)!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, header).commitNow()
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A RecyclerView creates its children only when laid out, so the window is measured and
        // laid out at 1920 by 1080, and the looper is idled again afterwards.
        root.measure(exactly(1920), exactly(1080))
        root.layout(0, 0, 1920, 1080)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val filters = header.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // One child per filter value; the tap below relies on the children following enum order.
        assertEquals(VideoParentSectionFilterEnum.values().size, filters.childCount)
        tap(filters.getChildAt(VideoParentSectionFilterEnum.DOCUMENTARY.ordinal))

        // The header hands over ALL's media types when it is created, then DOCUMENTARY's after the
        // tap.
        assertEquals(
            listOf(VideoParentSectionFilterEnum.ALL.toMediaTypes(), VideoParentSectionFilterEnum.DOCUMENTARY.toMediaTypes()),
            handed,
        )
    }
}
