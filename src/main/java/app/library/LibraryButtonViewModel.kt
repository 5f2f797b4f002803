/*
 * Drives a button that adds or removes one piece of content from the library, exposing its ADDED
 * or DELETED state as LiveData. The constructor starts collecting library changes, and init must
 * be called before anything else, because the collector, the command methods and the state lookup
 * all read the lateinit configuration. After init, the state is first fetched once, then kept
 * current by change events for the same content id.
 */
package app.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.moremenu.command.AddToLibraryCommand
import app.moremenu.command.CommandConfiguration
import app.moremenu.command.RemoveFromLibraryCommand
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import offline.library.OfflineLibrary
import usecase.GetStateFavoriteUseCase
import annotations.Keep2

@Keep2
class LibraryButtonViewModel(private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
                             private val addToLibraryCommand: AddToLibraryCommand,
                             private val removeFromLibraryCommand: RemoveFromLibraryCommand,
                             private val libraryDataCache: OfflineLibrary) : ViewModel() {

    /**
     * Set only by init; reading it earlier fails because it is lateinit.
     */
    private lateinit var configuration: LibraryButtonConfiguration
    val libraryState = MutableLiveData<LibraryState>()

    /**
     * The collection runs for the view model's whole lifetime and is cancelled with
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            val collector = LibraryStateCollector(this@LibraryButtonViewModel)
            libraryDataCache.observeLibrary().collect(collector)
        }
    }

    /**
     * Calling init again swaps the content and reloads its state, while the running collector
     * starts matching the new content id.
     */
    fun init(configuration: LibraryButtonConfiguration) {
        this.configuration = configuration
        viewModelScope.launch { loadLibraryState() }
    }

    /**
     * Only the add command receives the fragment manager; removeFromLibrary passes just the
     * content and scope.
     */
    fun addToLibrary() {
        addToLibraryCommand.execute(CommandConfiguration(configuration.contentDto, viewModelScope, fragmentManager = configuration.fragmentManager ))
    }

    fun removeFromLibrary() {
        removeFromLibraryCommand.execute(CommandConfiguration(configuration.contentDto, viewModelScope))
    }

    /**
     * Runs in viewModelScope, so libraryState.value is set on the main thread as LiveData
     * requires.
     */
    private suspend fun loadLibraryState() {
        val contentDto = listOf(configuration.contentDto)
        val stateFavouriteResult = getStateFavoriteUseCase.fetchFavoriteStates(contentDto)
        if (stateFavouriteResult.status == Status.SUCCESS) {
            // A successful result whose first entry is missing, for example an empty list, counts
            // as DELETED; any failure status also yields DELETED.
            libraryState.value = if (stateFavouriteResult.data?.firstOrNull() == null) LibraryState.DELETED else LibraryState.ADDED
        } else libraryState.value = LibraryState.DELETED
    }

    // Mirrors library changes of the configured content into libraryState.
    class LibraryStateCollector(private val viewModel: LibraryButtonViewModel) : FlowCollector<Pair<ContentDto, LibraryState>> {
        /**
         * Events for other content ids are ignored.
         */
        override suspend fun emit(value: Pair<ContentDto, LibraryState>) {
            if (viewModel.configuration.contentDto.contentId == value.first.contentId) viewModel.libraryState.value = value.second
        }
    }
}
