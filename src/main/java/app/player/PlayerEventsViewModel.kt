/*
 * Bridges three services into LiveData for a player screen: offline-library deletions of content
 * in the given list, the current map of download states, and playing-state signals. initialize
 * stores the content list and then starts the collectors on the first lifecycle owner's
 * lifecycleScope, so later calls only swap the list. Collectors write LiveData values on that
 * scope, which runs on the main dispatcher as setValue requires, and they stop when that owner is
 * destroyed.
 */
package app.player

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import annotations.Keep2
import app.download.DownloadSource
import app.player2.ContentPlaybackController
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.DownloadStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import offline.library.OfflineLibrary

@Keep2
class PlayerEventsViewModel(
    private val libraryDataCache: OfflineLibrary,
    private val downloadStateService: DownloadStateStore,
    private val playingStateService: ContentPlaybackController
) : ViewModel() {

    val downloadStates: MutableLiveData<Map<DownloadSource, DownloadState>> = MutableLiveData()

    val deletedContent: MutableLiveData<ContentDto> = MutableLiveData()

    val playingState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Holds the first owner's lifecycleScope; all three listeners launch on it, so they end with
     * that owner rather than with this ViewModel.
     */
    private var coroutineScope: CoroutineScope? = null

    lateinit var listOfContent: List<ContentDto>

    fun initialize(
        listOfContent: List<ContentDto>,
        lifecycleOwner: LifecycleOwner
    ) {
        // Must be set before startListening, because enqueueAll and the deletion filter read this
        // lateinit list, and reading it earlier would throw.
        this.listOfContent = listOfContent
        startListening(lifecycleOwner)
    }

    // Listeners are started only once, on the scope of the first lifecycle owner
    private fun startListening(lifecycleOwner: LifecycleOwner) {
        if (coroutineScope == null) {
            coroutineScope = lifecycleOwner.lifecycleScope
            listenToLibraryEvents()
            listenToDownloadEvents()
            listenToPlayingStateChangeEvents(lifecycleOwner)
        }
    }

    private fun listenToLibraryEvents() {
        coroutineScope?.launch {
            // Each element pairs content with its library state; only a DELETED event for content
            // equal to an entry of the current list is forwarded, so a later initialize changes
            // the filter.
            libraryDataCache.observeLibrary()
                .collect { confirmedLibraryState ->
                    if (confirmedLibraryState.second == LibraryState.DELETED && listOfContent.contains(
                            confirmedLibraryState.first
                        )
                    ) {
                        deletedContent.value = confirmedLibraryState.first
                    }
                }
        }
    }

    private fun listenToDownloadEvents() {
        coroutineScope?.launch {
            downloadStateService.downloadStates.collect {
                downloadStates.value = it
            }
        }
        coroutineScope?.launch {
            // Runs only for the list given on the first initialize, since this listener is never
            // restarted.
            downloadStateService.enqueueAll(listOfContent)
        }
    }

    private fun listenToPlayingStateChangeEvents(lifecycleOwner: LifecycleOwner) {
        coroutineScope?.launch {
            playingStateService.observePlayable()
                .collect {
                    playingState.value = it
                }
        }
        // Hooks the controller to the same owner, which feeds the playing-state values collected
        // above.
        playingStateService.bindLifecycle(lifecycleOwner)
    }

    fun isPlayingContent(contentDto: ContentDto?): Boolean {
        return playingStateService.isContentPlayable(contentDto)
    }
}
