package store

import clock.Clock
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Holds the last library state of each content (by contentId) in memory and emits each change to
 * the collectors of [observe]; an update that repeats the held state emits nothing. The clock is
 * the time source LibraryStoreFactory hands in; no state here depends on it.
 */
class DefaultLibraryStore(clock: Clock) : LibraryStore {
    private val states = mutableMapOf<String, LibraryState>()
    private val changes = MutableSharedFlow<Pair<ContentDto, LibraryState>>(extraBufferCapacity = 64)

    override fun update(contentDto: ContentDto, state: LibraryState) {
        val changed = synchronized(states) { states.put(contentDto.contentId, state) != state }
        if (changed) changes.tryEmit(contentDto to state)
    }

    override fun observe(): Flow<Pair<ContentDto, LibraryState>> = changes.asSharedFlow()
}
