/*
 * Runs a one-at-a-time download queue on top of a ContentDownloader. startDownload appends a
 * PENDING QubDownload, and activateNext launches the first entry not in ERROR when nothing is
 * active. Every update the downloader emits goes through handleTaskUpdate. It publishes per-track
 * states on tracksFlow, folds the tasks into one state for the matching queued item, and advances
 * the queue once all tasks look finished. activeTask and queue are shared between these handlers
 * and the suspend entry points, and cancel and pause clear activeTask before calling activateNext
 * so the queue can move on.
 */
package app.download.service

import app.download.DownloadSource
import app.download.QubDownload
import app.download.storage.ContentDownloader
import app.download.toDownloadTask
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.DownloadManager2
import download.TrackDownloadState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import download.mapping.toDownloadTasks

class DownloadService(
    private val fileStorageService: ContentDownloader
) : DownloadManager2 {

    /**
     * Non-null while an item's download runs; activateNext returns early while it is set, so only
     * one item is launched at a time.
     */
    private var activeTask: QubDownload? = null

    /**
     * Created with no replay, so a collector sees only values emitted after it subscribes;
     * non-suspending callers emit inside scope.launch.
     */
    private val stateFlow = MutableSharedFlow<QubDownload>()
    private val tracksFlow = MutableSharedFlow<List<TrackDownloadState>>()
    /**
     * A copy-on-write list lets the lookups iterate while applyState, cancel or pause remove
     * entries.
     */
    private val queue = CopyOnWriteArrayList<QubDownload>()

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + ErrorHandler(CoroutineExceptionHandler))

    init {
        // Collection of downloader updates starts at construction, before any item is queued.
        observeState()
    }

    private fun activateNext() {
        if (activeTask != null || queue.isEmpty()) return
        // ERROR items stay in the queue but are skipped; if every entry is in ERROR, activeTask
        // stays null and nothing runs.
        activeTask = queue.firstOrNull { it.state != DownloadState.ERROR }?.also(::launchDownload)
    }

    private fun findMatchingTask(tasks: List<DownloadTaskDto>): QubDownload? {
        return queue.firstOrNull { task ->
            val ids = task.contentDto.listOfDownloadable?.map { it.downloadId } ?: return@firstOrNull false
            // Matches when any downloadId equals a task name, e.g. ids [a, b] against task names
            // [b] match.
            ids.intersect(tasks.map { it.name }).isNotEmpty()
        }
    }

    /**
     * An empty list counts as DOWNLOADED; DOWNLOADING outranks PENDING, which outranks ERROR, and
     * anything else becomes NONE.
     */
    private fun aggregateState(tasks: List<DownloadTaskDto>): DownloadState {
        val states = tasks.map { it.state }
        return when {
            states.all { it == DownloadState.DOWNLOADED } -> DownloadState.DOWNLOADED
            states.contains(DownloadState.DOWNLOADING) -> DownloadState.DOWNLOADING
            states.contains(DownloadState.PENDING) -> DownloadState.PENDING
            states.contains(DownloadState.ERROR) -> DownloadState.ERROR
            else -> DownloadState.NONE
        }
    }

    private fun firstEnqueueId(tasks: List<DownloadTaskDto>): Long? = tasks.firstOrNull()?.enqueueId

    private fun isTrackQueued(trackId: String): Boolean {
        // Gives the standalone flag: true when a queued item's contentId equals the track name.
        return queue.any { it.contentDto.contentId == trackId }
    }

    private fun launchDownload(item: QubDownload) {
        scope.launch {
            // Only the first task of the content is started; a null or empty task list starts
            // nothing, yet activeTask stays set.
            item.contentDto.toDownloadTasks()?.firstOrNull()?.let {
                fileStorageService.startDownload(it)
            }
        }
    }
    private fun observeState() {
        scope.launch {
            // Each downloader update carries one task, so handleTaskUpdate always receives a
            // single-element list here.
            fileStorageService.observeState().collect { task ->
                handleTaskUpdate(listOf(task))
            }
        }
    }

    private fun handleTaskUpdate(tasks: List<DownloadTaskDto>) {
        when {
            // A CANCELING task makes the whole update reset to NONE before it is published;
            // otherwise the states go out as reported.
            tasks.any { it.state == DownloadState.CANCELING } -> resetTasks(tasks)
            else -> sendMediaTrackState(tasks)
        }

        // resetTasks mutates the DTOs, so after a cancel the steps below see NONE rather than
        // CANCELING.
        val item = findMatchingTask(tasks)
        if (item != null) {
            pushNewStateIfNeeded(item, tasks)
            applyState(item, tasks)
        }
        // activateNext returns early unless activeTask was cleared, e.g. by applyState on
        // DOWNLOADED or ERROR.
        if (allTasksFinished(tasks)) activateNext()
    }

    private fun pushNewStateIfNeeded(item: QubDownload, tasks: List<DownloadTaskDto>) {
        val state = aggregateState(tasks)
        // Compared before applyState updates item.state; the launched emit carries the same object
        // that applyState mutates right after.
        if (item.state != state) scope.launch { stateFlow.emit(item) }
    }

    private fun sendMediaTrackState(tasks: List<DownloadTaskDto>) {
        val states = tasks.map {
            TrackDownloadState(
                id = it.name,
                downloadState = it.state,
                standalone = isTrackQueued(it.name)
            )
        }
        scope.launch { tracksFlow.emit(states) }
    }

    private fun resetTasks(tasks: List<DownloadTaskDto>) {
        // Mutates the passed DTOs in place, so the caller's list reads NONE afterwards.
        tasks.forEach { it.state = DownloadState.NONE }
        sendMediaTrackState(tasks)
    }

    private fun allTasksFinished(tasks: List<DownloadTaskDto>): Boolean {
        return tasks.all {
            // CANCELING is counted as finished, although handleTaskUpdate has already reset such
            // tasks to NONE.
            it.state == DownloadState.DOWNLOADED ||
                    it.state == DownloadState.ERROR ||
                    it.state == DownloadState.CANCELING
        }
    }

    private fun applyState(item: QubDownload, tasks: List<DownloadTaskDto>) {
        val state = aggregateState(tasks)
        when (state) {
            DownloadState.DOWNLOADED -> {
                // A finished item leaves the queue and frees the slot; an ERROR item only frees
                // the slot and stays queued.
                queue.remove(item)
                activeTask = null
                item.state = state
            }
            DownloadState.ERROR -> {
                activeTask = null
                item.state = state
            }
            else -> {
                item.state = state
                // Records the first task's enqueueId while the item is pending or in progress.
                item.enqueueId = firstEnqueueId(tasks)
            }
        }
    }

    override suspend fun cancelDownload(contentDto: ContentDto) {
        val tasks = contentDto.toDownloadTasks() ?: return
        val match = findMatchingTask(tasks) ?: return

        // Only the active item has running downloads to cancel; a waiting item is just removed.
        if (match == activeTask) {
            tasks.forEach { fileStorageService.cancel(it) }
            resetTasks(tasks)
        }

        queue.remove(match)
        if (match == activeTask) activeTask = null
        // Emits a new QubDownload in state NONE rather than the queued object.
        stateFlow.emit(QubDownload(contentDto, DownloadState.NONE))
        activateNext()
    }

    override suspend fun startDownload(contentDto: ContentDto) {
        // Requests for equal content are ignored while it is queued, including when it sits in
        // ERROR.
        val exists = queue.any { it.contentDto == contentDto }
        if (!exists) {
            queue.add(QubDownload(contentDto, DownloadState.PENDING))
            activateNext()
        }
    }

    override fun observeDownloads(): SharedFlow<QubDownload> = stateFlow.asSharedFlow()

    override fun getDownloadState(downloadable: DownloadSource): DownloadState {
        // Looks up by content id first, then by any queued item whose downloadables match this
        // source's task, else NONE.
        return queue.find { downloadable.downloadId == it.contentDto.contentId }?.state
            ?: findMatchingTask(listOf(downloadable.toDownloadTask()))?.state
            ?: DownloadState.NONE
    }

    override suspend fun pauseDownload(contentDto: ContentDto) {
        val tasks = contentDto.toDownloadTasks() ?: return
        val match = findMatchingTask(tasks)
        // Unlike cancel, the tasks are reset and NONE is emitted even when no queued item matches.
        if (match != null && match == activeTask) {
            tasks.forEach { fileStorageService.cancel(it) }
            activeTask = null
        }
        resetTasks(tasks)
        match?.let { queue.remove(it) }
        stateFlow.emit(QubDownload(contentDto, DownloadState.NONE))
        activateNext()
    }

    override fun observeDownloadQueue(): SharedFlow<List<TrackDownloadState>> {
        return tracksFlow.asSharedFlow()
    }
}
