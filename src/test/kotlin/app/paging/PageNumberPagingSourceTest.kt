/*
 * A PageNumberPagingSource subclass serves three scripted pages and records each page number and
 * size it is asked for. The test then follows each result's nextKey from a refresh through two
 * appends.
 */
package app.paging

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.sydarix.qub.common.CommonResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Page-number keys: the first page is 0, each full page names the next, an empty page ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageNumberPagingSourceTest {

    @Test
    fun pagesCountUpFromZeroUntilOneComesBackEmpty() = runBlocking {
        // The middle page holds one item, fewer than the 20 asked, yet it still names page 2: only
        // an empty page ends paging.
        val pages = listOf(listOf("a", "b"), listOf("c"), emptyList())
        val asked = mutableListOf<Pair<Int, Int>>()
        val source = object : PageNumberPagingSource<String>() {
            override suspend fun fetchPage(nextPageNumber: Int, pageSize: Int): CommonResult<List<String>> {
                asked += nextPageNumber to pageSize
                return CommonResult.success(pages[nextPageNumber])
            }
        }
        source.initialize(MutableLiveData(), MutableLiveData(), 20, 20, 4)

        // A refresh with a null key fetches page 0, and its nextKey is 1.
        val first = source.load(LoadParams.Refresh(null, 20, false)) as LoadResult.Page
        assertEquals(1, first.nextKey)
        val second = source.load(LoadParams.Append(first.nextKey!!, 20, false)) as LoadResult.Page
        assertEquals(2, second.nextKey)
        val last = source.load(LoadParams.Append(second.nextKey!!, 20, false)) as LoadResult.Page
        // Page 2 comes back empty, so nextKey is null.
        assertNull(last.nextKey)
        // Every fetch got its page number and a size of 20, in order.
        assertEquals(listOf(0 to 20, 1 to 20, 2 to 20), asked)
    }
}
