/*
 * Keeps a shared flow of per-source download states for the content list passed to enqueueAll. On
 * construction it starts a collector on an IO scope that observes the download manager's queue.
 * Each batch of track states is laid over a fresh snapshot from the state source and then emitted.
 * Tracks that finish as standalone downloads also send a success message. Failures in the scope
 * are logged, and the supervisor job keeps a failing child from cancelling the scope.
 */
package app.download.state2

import app.download.DownloadSource
import usecase.DownloadStateSource
import app.messaging.MessageSender
import app.moremenu.command.sendResultMessage
import app.multicontent3.toPresentation
import carousel.item.CarouselItem
import carousel.item.LibraryItemActions
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.DownloadManager2
import download.DownloadStateStore
import download.TrackDownloadState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger2
import androidx.annotation.Keep as Keep2

/**
 * Collects Download changes and notifies the UI about it, sends messages etc.
 */
@Keep2
class DownloadStateService(
    private val getFileDownloadStateUseCase: DownloadStateSource,
    private val downloadService: DownloadManager2,
    private val messagingService: MessageSender,
    private val loggerService: Logger2,
) : DownloadStateStore {

    /**
     * No replay and no buffer, so emit suspends until current subscribers take the map, and later
     * subscribers miss earlier maps.
     */
    private val states = MutableSharedFlow<Map<DownloadSource, DownloadState>>()
    /**
     * enqueueAll replaces the whole list, and both state paths read it, keeping only entries that
     * are DownloadSource.
     */
    var contents = emptyList<ContentDto>()
        private set

    private val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + ExceptionLogger(this))

    init {
        // Collection starts at construction, possibly before enqueueAll sets contents, so early
        // batches match no content.
        scope.launch {
            collectStateChanges()
        }
    }

    override val downloadStates: SharedFlow<Map<DownloadSource, DownloadState>> get() {
        // Each read returns a new read-only view of the same flow.
        return states.asSharedFlow()
    }

    override suspend fun enqueueAll(listOfContent: List<ContentDto>) {
        contents = listOfContent

        // convert this to Downloads state
        loadTrackState()
    }

    private suspend fun collectStateChanges() {

        downloadService.observeDownloadQueue()
            .collect(StateCollector())
    }

    private suspend fun loadTrackState() {
        // This full snapshot is emitted unchanged and supersedes any earlier map.
        val map = getFileDownloadStateUseCase.execute(
            contents.filterIsInstance<DownloadSource>()
        )

        states.emit(map)
    }

    private suspend fun notifyDownloadedTrack(
        trackDownloadState: TrackDownloadState,
        multiContentItemState: CarouselItem?
    ) {
        // A message is sent only when the state is DOWNLOADED, the track is standalone, and the
        // presentation is LibraryItemActions with a non-null downloadMessage.
        if (trackDownloadState.downloadState == DownloadState.DOWNLOADED) {
            if (trackDownloadState.standalone) {
                (multiContentItemState as? LibraryItemActions)?.downloadMessage?.also {
                    sendResultMessage(messagingService, it, CommonResult.success(true))
                }
            }
        }
    }

    private suspend fun emitStates(trackStates: List<TrackDownloadState>) {
        val states = getFileDownloadStateUseCase.execute(
            contents.filterIsInstance<DownloadSource>()
        ).toMutableMap()

        trackStates.forEach { state ->
            val downloadable = contents.find { it.contentId == state.id }
            if (downloadable != null) {
                // A track's state overrides the snapshot entry, so a snapshot {A: X} and a batch
                // [A→DOWNLOADED] give {A: DOWNLOADED}.
                states[downloadable as DownloadSource] = state.downloadState
                val contentPresentation = downloadable.toPresentation()
                notifyDownloadedTrack(state, contentPresentation)
            }
        }
        // An empty map is never emitted.
        if (states.isEmpty()) return
        this.states.emit(states)
    }

    /**
     * Collects the download-state changes and hands them over.
     */
    private inner class StateCollector : FlowCollector<List<TrackDownloadState>> {

        override suspend fun emit(value: List<TrackDownloadState>) {
            // This runs once per queue batch and suspends until subscribers receive the map, so
            // slow subscribers delay the next batch.
            emitStates(value)
        }
    }

    private class ExceptionLogger(private val service: DownloadStateService) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only the exception's toString is logged, without the stack trace.
            service.loggerService.logVerbose(exception.toString())
        }
    }
}
