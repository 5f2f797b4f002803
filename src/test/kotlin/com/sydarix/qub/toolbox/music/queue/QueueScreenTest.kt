/*
 * Builds the shared player over a real DefaultPlayerController and a details use case whose fake
 * answers each slug with a titled video. It queues three tracks and shows QueueFragment in a bare
 * activity. The test lays the list out by hand to read its rows, then taps the third row's
 * container to change the current track. Finally it calls the adapter's onSwiped directly and
 * checks both the adapter's removal notification and the controller's queue. Koin holds only the
 * player, and stop() shuts Koin down after the test.
 */
package com.sydarix.qub.toolbox.music.queue

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.browse.answering
import app.browse.playerOver
import app.queue.QueueTrackAdapter
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import com.sydarix.tvaplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.DefaultPlayerController
import usecase.GetEntityDetailsWithProgressionUseCase

/** The queue screen lists the player's queue; a tap plays a track, a swipe takes one out of the player's queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueueScreenTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theQueueListsThePlayersTracksPlaysTheTappedOneAndDropsTheSwipedOne() {
        // The first call argument is cast to EntityDetailsParams; its slug becomes the video's
        // uuid and id, and the label is Titre plus the slug. Example: slug b gives a video titled
        // Titre b.
        val details = GetEntityDetailsWithProgressionUseCase(answering(
            "getEntityDetails" to { a -> (a[0] as EntityDetailsParams).slug.let { CommonResult.success(VideoDto(uuid = it!!).apply { id = it; label = "Titre $it" }) } },
        ), answering())
        val controller = DefaultPlayerController(answering(), answering(), answering())
        val player = playerOver(controller, details)
        // Each track's uuid equals its slug, so details fetched by slug line up with queue
        // entries; a is the starting track.
        player.play(listOf("a", "b", "c").map { VideoDto(uuid = it).apply { slug = it } }, "a", ShufflePlayStatus.PLAY)
        startKoin { modules(module { single { player } }) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, QueueFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // measure(0, 0) passes an unspecified size spec, then laying out in a 1000 by 2000 box
        // produces the rows checked below.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Titre a", "Titre b", "Titre c"), rows.map { it.findViewById<TextView>(R.id.queueTrackItemTitleTextView)!!.text.toString() })

        // The click listener is reached through the row's container view, not the row root.
        rows[2].findViewById<android.view.View>(R.id.container)!!.performClick()
        assertEquals("c", controller.getCurrentTrack()?.uuid)

        // As the touch helper reports a row swiped away: the list is told of that one row alone.
        val removed = mutableListOf<Pair<Int, Int>>()
        // Registered after the first layout, so only notifications caused by the swipe are
        // recorded.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                removed += positionStart to itemCount
            }
        })
        (list.adapter as QueueTrackAdapter).onSwiped(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one removal of one item, at position 1. A whole data-set change would not call
        // onItemRangeRemoved and would leave this list empty.
        assertEquals(listOf(1 to 1), removed)
        // The controller's queue lost b as well, so the swipe reaches the player and not just the
        // list.
        assertEquals(listOf("a", "c"), controller.getQueueSnapshot().map { it.uuid })
    }
}
