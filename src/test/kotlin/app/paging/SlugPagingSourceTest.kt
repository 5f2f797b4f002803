/*
 * A SlugPagingSource subclass returns a scripted result per slug and records the slug, offset and
 * count of each fetch. Loads are chained through each page's nextKey string, which names the next
 * slug with its offset and count. Pages are also accumulated into a content LiveData, with an
 * empty flag beside it.
 */
package app.paging

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.sydarix.qub.common.CommonResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Continuation of slug pages, the path ContentPagingSource (Home, Lives) loads through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlugPagingSourceTest {

    /**
     * getValue throws NoSuchElementException for an unscripted slug, and a fetch is recorded only
     * after a lookup succeeds.
     */
    private class Source(val pages: Map<String, SlugPagingSourceResult<List<String>>>) : SlugPagingSource<String>() {
        val asked = mutableListOf<Triple<String, Int?, Int?>>()
        override suspend fun fetchPage(isFirstLoad: Boolean, slug: String, offset: Int?, count: Int?) =
            pages.getValue(slug).also { asked += Triple(slug, offset, count) }
    }

    private val content = MutableLiveData<List<String>>()
    private val empty = MutableLiveData<Boolean>()

    /**
     * Binds the content and empty LiveData and sets the first slug, before any load.
     */
    private fun Source.start(slug: String) = apply { initializeWithSlug(content, empty, slug) }

    /**
     * A null key makes a refresh; any other key is appended as given.
     */
    private fun Source.load(key: String?) = runBlocking {
        load(if (key == null) LoadParams.Refresh<String>(null, 20, false) else LoadParams.Append(key, 20, false))
    }

    @Test
    fun eachPageNamesTheNextAndABlankSlugEndsPaging() {
        val source = Source(
            mapOf(
                "home" to SlugPagingSourceResult(CommonResult.success(listOf("a", "b")), "home?slug=more&offset=2&count=5"),
                "more" to SlugPagingSourceResult(CommonResult.success(listOf("c")), " "),
            )
        ).start("home")

        val first = source.load(null) as LoadResult.Page
        assertEquals(listOf("a", "b"), first.data)
        // The next key is handed on unchanged; it names slug more with offset 2 and count 5.
        assertEquals("home?slug=more&offset=2&count=5", first.nextKey)

        val second = source.load(first.nextKey) as LoadResult.Page
        // The second fetch is parsed from that key to slug more, offset 2, count 5.
        assertEquals(Triple("more", 2, 5), source.asked[1])
        // A blank next slug, here a single space, ends paging.
        assertNull(second.nextKey)

        // The LiveData updates only land once the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle()
        // All pages add up to a, b, c, so the source is not empty.
        assertEquals(listOf("a", "b", "c"), content.value)
        assertEquals(false, empty.value)
    }

    @Test
    fun aFailedFirstPageIsAnErrorButALaterFailureOnlyEndsPaging() {
        val failure = IllegalStateException("down")
        val source = Source(
            mapOf(
                "home" to SlugPagingSourceResult(CommonResult.error<List<String>>(failure), null),
            )
        ).start("home")
        // A failing first page surfaces as a LoadResult.Error carrying the same throwable.
        assertEquals(failure, (source.load(null) as LoadResult.Error).throwable)

        // The same failure on an append only ends paging: an empty page with no next key.
        val later = source.load("home") as LoadResult.Page
        assertTrue(later.data.isEmpty())
        assertNull(later.nextKey)
    }
}
