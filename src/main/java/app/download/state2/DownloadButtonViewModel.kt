/*
 * Drives one download button. bind stores the configuration, reads the content's current state
 * once, and starts collecting download events; events for the same content are pushed into
 * stateLiveData. stopObserving and resumeObserving pause and restart that collection without
 * reloading the state, and resuming does nothing before a bind. The three command methods wrap the
 * stored configuration with viewModelScope and do nothing until bind has run.
 */
package app.download.state2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.DownloadStateSource as ContentListTypes
import app.messaging.MessageSender
import app.moremenu.command.CancelDownloadCommand
import app.moremenu.command.CommandConfiguration
import app.moremenu.command.DownloadCommand
import app.moremenu.command.sendResultMessage
import app.moremenu.command.RemoveDownloadCommand
import app.multicontent3.toPresentation
import carousel.item.LibraryItemActions
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.download.dto.DownloadState
import download.DownloadManager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.annotation.Keep

@Keep
class DownloadButtonViewModel(
        private val getFileDownloadStateUseCase: ContentListTypes,
        private val downloadCommand: DownloadCommand,
        private val cancelDownloadCommand: CancelDownloadCommand,
        private val removeDownloadCommand: RemoveDownloadCommand,
        private val downloadService: DownloadManager2,
        private val messagingService: MessageSender
) : ViewModel() {

    /**
     * Null until bind. While it is null, the state load and all three command methods do nothing.
     */
    private var configuration: DownloadButtonConfiguration? = null

    /**
     * Non-null while a collector is running. stopObserving resets it to null so resumeObserving
     * knows to start a new one.
     */
    private var observeJob: Job? = null

    val stateLiveData = MutableLiveData<DownloadState>()

    private fun loadDownloadState() {
        configuration?.let {
            viewModelScope.launch {
                // One-off read, so the button has a value without waiting for a download event.
                val downloadState = getFileDownloadStateUseCase.getGlobalDownloadState(it.contentDto)
                stateLiveData.value = downloadState
            }
        }
    }

    private fun setConfiguration(configuration: DownloadButtonConfiguration) {
        this.configuration = configuration
        loadDownloadState()
    }

    private fun observeState() {
        observeJob = viewModelScope.launch {
            downloadService.observeDownloads().collect {
                // Events for other content are dropped. Matching uses ContentDto equality and
                // reads configuration on every event, so a rebind takes effect at once.
                if (it.contentDto == configuration?.contentDto) {
                    stateLiveData.value = it.state
                    // Suspends inside the collector, so the message is sent before the next event
                    // is handled.
                    onDownloadStateChanged(it.state)
                }
            }
        }
    }

    private suspend fun onDownloadStateChanged(downloadState: DownloadState) {
        // Only the finished state sends a message. Every other state only updates the LiveData.
        if (downloadState == DownloadState.DOWNLOADED) {
            sendResultMessage(
                    messagingService,
                    (configuration?.contentDto?.let { it.toPresentation() } as? LibraryItemActions)?.downloadMessage ?: 0,
                    CommonResult.success(true)
            )
        }
    }

    /**
     * Each command gets viewModelScope, so work launched in it ends when the view model is
     * cleared.
     */
    fun cancelDownload() {
        configuration?.let {
            cancelDownloadCommand.execute(
                    CommandConfiguration(
                            it.contentDto,
                            viewModelScope,
                            context = it.context,
                            fragmentManager = it.fragmentManager
                    )
            )
        }
    }

    fun startDownload() {
        configuration?.let {
            downloadCommand.execute(
                    CommandConfiguration(
                            it.contentDto,
                            viewModelScope,
                            context = it.context,
                            fragmentManager = it.fragmentManager
                    )
            )
        }
    }

    fun bind(downloadButtonConfiguration: DownloadButtonConfiguration) {
        // this will trigger loading state
        setConfiguration(downloadButtonConfiguration)
        // Cancels the previous collector first, so rebinding never leaves two collectors writing
        // to stateLiveData.
        observeJob?.cancel()
        observeState()
    }

    fun resumeObserving() {
        // This guard prevents a second collector on repeated resumes.
        if (observeJob == null && configuration != null) {
            observeState()
        }
    }

    fun stopObserving() {
        observeJob?.cancel()
        observeJob = null
    }

    fun removeDownload() {
        configuration?.let {
            removeDownloadCommand.execute(
                    CommandConfiguration(
                            it.contentDto,
                            viewModelScope,
                            context = it.context,
                            fragmentManager = it.fragmentManager
                    )
            )
        }
    }
}
