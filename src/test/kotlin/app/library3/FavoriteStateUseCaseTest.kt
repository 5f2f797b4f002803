/*
 * Checks that FavoriteStateUseCase and CachedFavoriteChecker answer from the device's
 * OfflineLibrary only for a guest. A guest gets the favorites that updateLibrary marks true,
 * isInLibrary then agrees with that set, and canFavorite adds the content to the device library.
 * For a signed-in user both return Status.NONE with no data, and nothing is added. The session is
 * a dynamic proxy that answers only isLoggedIn.
 */
package app.library3

import android.app.Application
import app.auth.session.SessionStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.progression.dto.ProgressionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import offline.library.OfflineLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteStateUseCaseTest {
    private val saved = ProgressionDto().apply { id = "saved" }
    private val other = ProgressionDto().apply { id = "other" }
    /**
     * Records every addToLibrary call; JUnit builds a new instance per test, so each test starts
     * with it empty.
     */
    private val added = mutableListOf<ContentDto>()

    /** The guest's favorites, kept on the device. */
    private val offlineLibrary = object : OfflineLibrary {
        override suspend fun addToLibrary(contentDto: ContentDto): CommonResult<Boolean> {
            added += contentDto
            return CommonResult.success(true)
        }
        override suspend fun removeFromLibrary(contentDto: ContentDto) = CommonResult.success(true)
        override suspend fun updateLibrary(contentList: List<ContentDto>) =
            CommonResult.success(contentList.associateWith { it === saved })
        override fun refreshLibrary(contents: List<ContentDto>?) {}
        override fun observeLibrary(): Flow<Pair<ContentDto, LibraryState>> = emptyFlow()
    }

    /**
     * A JDK proxy over SessionStore: isLoggedIn returns the given flag and every other method
     * returns null, which fails for a method whose return type is primitive.
     */
    private fun session(loggedIn: Boolean) = Proxy.newProxyInstance(
        SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)
    ) { _, method, _ -> if (method.name == "isLoggedIn") loggedIn else null } as SessionStore

    @Test
    fun aGuestsFavoritesComeFromTheDeviceLibrary() = runBlocking {
        val states = FavoriteStateUseCase(offlineLibrary, session(false))
        // data is the set of contents marked true: saved alone.
        assertEquals(setOf(saved), states.fetchFavoriteStates(listOf(saved, other)).data)
        // Asked after the fetch, isInLibrary agrees with it.
        assertTrue(states.isInLibrary(saved))
        assertFalse(states.isInLibrary(other))

        // canFavorite passes other to addToLibrary, whose true result becomes the data.
        assertEquals(true, CachedFavoriteChecker(offlineLibrary, session(false)).canFavorite(other).data)
        assertEquals(listOf<ContentDto>(other), added)
    }

    @Test
    fun aSignedInUserIsNotAnsweredFromTheDeviceLibrary() = runBlocking {
        val states = FavoriteStateUseCase(offlineLibrary, session(true))
        val result = states.fetchFavoriteStates(listOf(saved))
        // Status.NONE with null data is what a signed-in user gets here.
        assertEquals(Status.NONE, result.status)
        assertNull(result.data)
        assertFalse(states.isInLibrary(saved))

        assertEquals(Status.NONE, CachedFavoriteChecker(offlineLibrary, session(true)).canFavorite(other).status)
        // Neither call reached addToLibrary.
        assertTrue(added.isEmpty())
    }
}
