package store

import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow

/** Where the offline library keeps the library state of each content and tells its observers of each change. */
interface LibraryStore {
    fun update(contentDto: ContentDto, state: LibraryState)

    fun observe(): Flow<Pair<ContentDto, LibraryState>>
}
