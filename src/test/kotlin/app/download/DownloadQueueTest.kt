/*
 * Tests DownloadService's queue against a fake ContentDownloader, which records each started
 * task's name and lets the test push state reports through a shared flow. The service should run
 * one download at a time and ignore a repeated request. It should start the next download once the
 * running one reports DOWNLOADED or ERROR, and forward those states to its observers. The
 * collectors run on Dispatchers.Main, which runs on the main looper under Robolectric, so every
 * step idles that looper before asserting.
 */
package app.download

import android.app.Application
import app.download.service.DownloadService
import app.download.storage.ContentDownloader
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.MediaType
import download.TrackDownloadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadQueueTest {
    /**
     * The extra buffer lets tryEmit succeed without suspending, up to eight reports, while the
     * service's collector has not yet run.
     */
    private val reported = MutableSharedFlow<DownloadTaskDto>(extraBufferCapacity = 8)
    /**
     * Task names in the order startDownload received them; the assertions show each name equals
     * its content's id.
     */
    private val started = mutableListOf<String>()
    // The files' side: it starts what it is given and reports progress through its flow.
    private val files = object : ContentDownloader {
        override suspend fun prepare(task: DownloadTaskDto) {}
        override suspend fun cancel(task: DownloadTaskDto) {}
        override fun observeState() = reported
        override suspend fun startDownload(task: DownloadTaskDto) { started += task.name }
    }

    /** Downloads run one at a time in the order asked; a finished one starts the next, and its state reaches observers. */
    @Test
    fun queuedDownloadsRunOneAtATime() {
        val service = DownloadService(files)
        val seen = mutableListOf<String>()
        val tracks = mutableListOf<TrackDownloadState>()
        // Both collectors are launched, and the looper idled, before any download starts, so no
        // state change is emitted before they subscribe.
        CoroutineScope(Dispatchers.Main).launch { service.observeDownloads().collect { seen += "${it.contentDto.id} ${it.state}" } }
        CoroutineScope(Dispatchers.Main).launch { service.observeDownloadQueue().collect { tracks += it } }
        ShadowLooper.idleMainLooper()

        val first = AudioDto(fileUrl = "http://localhost/a.mp3").apply { id = "a" }
        val second = AudioDto(fileUrl = "http://localhost/b.mp3").apply { id = "b" }
        // The third call repeats "a" and adds nothing: only "a" starts, while "b" waits as
        // PENDING.
        runBlocking { service.startDownload(first); service.startDownload(second); service.startDownload(first) }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("a"), started)
        assertEquals(DownloadState.PENDING, service.getDownloadState(second))

        // DOWNLOADING updates a's state but does not free the slot, so "b" is still waiting.
        reported.tryEmit(DownloadTaskDto("a", "http://localhost/a.mp3", MediaType.AUDIO, DownloadState.DOWNLOADING))
        ShadowLooper.idleMainLooper()
        assertEquals(DownloadState.DOWNLOADING, service.getDownloadState(first))
        // DOWNLOADED ends "a", and the service then starts "b".
        reported.tryEmit(DownloadTaskDto("a", "http://localhost/a.mp3", MediaType.AUDIO, DownloadState.DOWNLOADED))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("a", "b"), started)
        // observeDownloads carried only a's two reported states, nothing for b's queuing or start.
        assertEquals(listOf("a DOWNLOADING", "a DOWNLOADED"), seen)
        assertEquals(TrackDownloadState("a", DownloadState.DOWNLOADED, standalone = true), tracks.last())
    }

    /** A failed download or a cancelled queued one lets the queue go on, without starting the running one again. */
    @Test
    fun aFailedDownloadStartsTheNextAndCancellingAQueuedOneLeavesTheRunningOne() {
        val service = DownloadService(files)
        ShadowLooper.idleMainLooper()
        val (a, b, c) = listOf("a", "b", "c").map { AudioDto(fileUrl = "http://localhost/$it.mp3").apply { id = it } }
        runBlocking { service.startDownload(a); service.startDownload(b); service.startDownload(c) }
        ShadowLooper.idleMainLooper()

        // ERROR frees the slot just as DOWNLOADED does, so "b" starts next.
        reported.tryEmit(DownloadTaskDto("a", "http://localhost/a.mp3", MediaType.AUDIO, DownloadState.ERROR))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("a", "b"), started)
        assertEquals(DownloadState.ERROR, service.getDownloadState(a))

        // Cancelling "c" while it is still queued neither starts it nor starts "b" again, so
        // started stays the same.
        runBlocking { service.cancelDownload(c) }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("a", "b"), started)
    }
}
