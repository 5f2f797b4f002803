/*
 * Checks BrowseStateRepository on top of a SharedPreferencesStore, with a clock the test sets by
 * hand. A recorded slug visit is stored with the clock's time and emitted to observers. Reading a
 * time for a slug or family that was never recorded returns the current clock value. A recorded
 * family access keeps the time it was recorded at.
 */
package home

import android.app.Application
import android.content.Context
import app.prefs.SharedPreferencesStore
import clock.Clock
import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseStateRepositoryTest {
    /**
     * Read by the fake clock on each call, so the assignments below move time for the repository.
     */
    private var now = 1_000L

    /** The browse-state cache as BrowseStateCacheFactory builds it, on the app's preferences. */
    private val cache = BrowseStateRepository(
        SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("browse", Context.MODE_PRIVATE)),
        object : Clock { override fun currentTimeMillis() = now }
    )

    @Test
    fun aVisitIsStoredAndToldToObserversAndAnUnseenPageOrFamilyReadsAsJustVisited() = runBlocking {
        // UNDISPATCHED runs the collector up to its first suspension at once, so observation has
        // begun before the access is recorded.
        val told = async(start = CoroutineStart.UNDISPATCHED) { cache.observeStates().first() }
        cache.recordSlugAccess("series-a")
        assertEquals(BrowseState("series-a", 1_000L), told.await())

        now = 5_000L
        assertEquals(1_000L, cache.getTime("series-a"))
        // series-b was never recorded, so it reads as the current time, 5000.
        assertEquals(5_000L, cache.getTime("series-b"))
        assertEquals(5_000L, cache.getFamilyTime(FamilyTypeEnum.RADIO))

        cache.recordFamilyAccess(FamilyTypeEnum.RADIO)
        now = 9_000L
        // The family was recorded at 5000, so moving the clock to 9000 leaves its stored time
        // unchanged.
        assertEquals(5_000L, cache.getFamilyTime(FamilyTypeEnum.RADIO))
    }
}
