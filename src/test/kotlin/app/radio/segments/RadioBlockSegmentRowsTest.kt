/*
 * Renders a radio block's segments through RadioBlockSegmentAdapter inside a sectioned
 * RecyclerView and checks row text, clicks and download badges. The only Koin binding is a
 * PlayerEventsViewModel built over a hand-made download store, playback controller and offline
 * library. Pushing a new map into the store's MutableStateFlow makes the adapter call its change
 * listener. Here that listener refreshes the whole sectioned adapter, and the list is measured and
 * laid out again before the badges are read.
 */
package app.radio.segments

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadSource
import app.moremenu.MoreMenuItemClickListener
import app.player.PlayerEventsViewModel
import app.player2.ContentPlaybackController
import app.touch.ContentSelectionListener
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.tvaplus.R
import download.DownloadStateStore
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import listener.AdapterChangeListener
import offline.library.OfflineLibrary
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

/** A radio block's segments: numbered rows with title and duration, a click plays the segment, downloads show on their row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioBlockSegmentRowsTest {

    @After
    fun stop() {
        // Koin is global, so stopping it after the test lets the next startKoin begin without an
        // existing context.
        stopKoin()
    }

    @Test
    fun segmentsShowAsNumberedRowsThatPlayOnClickAndShowTheirDownloadState() {
        // 65 000 ms is 1.08 minutes yet shows as "2 min", so the duration is rounded up to whole
        // minutes; the second segment's zero duration hides its duration view.
        val segments = listOf(
            AudioDto(uuid = "9h", duration = 65_000L).apply { id = "s1"; label = "Le matin" },
            AudioDto(uuid = "10h", duration = 0L).apply { id = "s2"; label = "Les nouvelles" },
        )
        val downloads = MutableStateFlow<Map<DownloadSource, DownloadState>>(emptyMap())
        val store = object : DownloadStateStore {
            override suspend fun enqueueAll(listOfContent: List<ContentDto>) = Unit
            override val downloadStates = downloads
        }
        val playback = object : ContentPlaybackController {
            override fun bindLifecycle(lifecycleOwner: LifecycleOwner) = Unit
            override fun isContentPlayable(contentDto: ContentDto?) = false
            override fun observePlayable() = MutableSharedFlow<Boolean>()
        }
        // Any call on this library returns an empty flow, so the library adds nothing to what the
        // rows show.
        val library = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OfflineLibrary::class.java)) { _, _, _ -> kotlinx.coroutines.flow.emptyFlow<Any>() } as OfflineLibrary
        // The view model is a single, so every row shares one instance watching the same download
        // flow.
        startKoin { modules(module { single { PlayerEventsViewModel(library, store, playback) } }) }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val played = mutableListOf<PlayableMedia>()
        var changes = 0
        val adapter = SectionedRecyclerViewAdapter()
        adapter.addSection("segments", RadioBlockSegmentAdapter(
            items = segments,
            parentContentSelectionListener = object : ContentSelectionListener { override fun onContentSelected(media: PlayableMedia) { played += media } },
            parentMoreMenuItemClickListener = object : MoreMenuItemClickListener { override fun onMoreMenuItemClick(contentDto: ContentDto) = Unit },
            audioEnabled = false,
            adapterChangeListener = object : AdapterChangeListener { override fun onAdapterChanged() { changes++; adapter.notifyDataSetChanged() } },
            lifecycleOwner = activity,
        ))
        list.adapter = adapter
        // Measuring and laying out by hand makes the list create and bind its rows now, so
        // getChildAt can read them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Idling runs work posted while binding, such as starting to collect the download states.
        shadowOf(Looper.getMainLooper()).idle()

        fun row(i: Int) = list.getChildAt(i)
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id)!!
        fun view(i: Int, id: Int) = row(i).findViewById<View>(id)!!
        // Two children means one row per segment and no header row in this section.
        assertEquals(2, list.childCount)
        assertEquals(listOf("1.", "Le matin", "2 min"), listOf(R.id.numberTextView, R.id.titleTextView, R.id.durationTextView).map { text(0, it).text.toString() })
        assertEquals("2.", text(1, R.id.numberTextView).text.toString())
        assertEquals(View.GONE, text(1, R.id.durationTextView).visibility)
        assertEquals(View.GONE, view(1, R.id.itemMenuImageButton).visibility)

        // A row click hands the segment object itself to the parent selection listener.
        row(1).performClick()
        assertEquals(listOf<PlayableMedia>(segments[1]), played)

        // The badge visibility is read before the flow changes, for comparison once the new state
        // is shown.
        val shownBefore = view(1, R.id.downloadStateLayout).visibility
        // The map is keyed by the AudioDto itself, which serves as the DownloadSource here.
        downloads.value = mapOf(segments[1] to DownloadState.DOWNLOADED)
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out again rebinds the rows after notifyDataSetChanged, so the new
        // badge is on screen when read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(View.GONE, shownBefore)
        // A positive count shows the new state reached the list through the adapter's change
        // listener.
        assertEquals(true, changes > 0)
        assertEquals(View.VISIBLE, view(1, R.id.downloadStateLayout).visibility)
        // Only the row whose segment is in the map shows the badge; the first segment has no entry
        // and stays hidden.
        assertEquals(View.GONE, view(0, R.id.downloadStateLayout).visibility)
    }
}
