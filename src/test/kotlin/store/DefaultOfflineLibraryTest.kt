/*
 * Feeds DefaultOfflineLibrary a favorites service and a library store whose clock is frozen at
 * zero. It then checks the ordered states that one observer sees for a single content id across an
 * add, a removal and a refresh.
 */
package store

import app.media.api.ContentFavoriteService
import clock.Clock
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultOfflineLibraryTest {
    /** Adds succeed; the service refuses removals. */
    private val favorites = object : ContentFavoriteService {
        override suspend fun addFavorite(contentDto: ContentDto?) = CommonResult.success(true)
        override suspend fun removeFavorite(contentDto: ContentDto?) = CommonResult.success(false)
        // Every content passed in is reported as a favorite, so the refresh marks 42 as added
        // again.
        override suspend fun getFavoriteStates(contentList: List<ContentDto>) =
            CommonResult.success(contentList.associateWith { true })
    }

    @Test
    fun observersSeeEachAddAndRemovalWithTheServiceOutcome() = runBlocking {
        val library = DefaultOfflineLibrary(favorites, DefaultLibraryStore(object : Clock {
            override fun currentTimeMillis() = 0L
        }))
        val content = ReferenceDto().apply { id = "42" }
        val seen = mutableListOf<LibraryState>()
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is subscribed
        // before the add. The yield below gives it a turn before it is cancelled.
        val observer = launch(start = CoroutineStart.UNDISPATCHED) {
            library.observeLibrary().collect { if (it.first.contentId == "42") seen += it.second }
        }
        library.addToLibrary(content)
        library.removeFromLibrary(content)
        library.updateLibrary(listOf(content))
        yield()
        observer.cancel()
        assertEquals(
            listOf(LibraryState.LOADING, LibraryState.ADDED, LibraryState.LOADING, LibraryState.DELETED_FAILED, LibraryState.ADDED),
            seen
        )
    }
}
