/*
 * Wraps a details use case that returns a two-video list and a progression API that knows only v1.
 * It checks that the page request is passed on and that each video gets its own progression.
 */
package usecase

import android.app.Application
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.progression.dto.ProgressionDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import qub.progression.ProgressionApi

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntityDetailsProgressionTest {
    private fun video(id: String) = VideoDto().apply { this.id = id }

    @Test
    fun aPageFetchedBySlugGetsItsVideosProgressionsById() = runBlocking {
        val watched = video("v1")
        val unseen = video("v2")
        var asked: EntityDetailsParams? = null
        val useCase = GetEntityDetailsWithProgressionUseCase(object : GetEntityDetailsUseCase {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                // Kept so the params built from the call can be compared afterwards.
                asked = params
                return CommonResult.success(ContentListDto(listOf(watched, unseen)) as T)
            }
        }, object : ProgressionApi {
            override suspend fun getProgression(contentId: String) = null
            // Answers only the requested ids equal to v1, with progress 0.4, so v2 gets no entry.
            override suspend fun getProgressions(contentIds: List<String>) =
                CommonResult.success(contentIds.filter { it == "v1" }.map { ProgressionDto().apply { id = it; progress = 0.4 } })
        })

        // count and offset reach the request as limit 20 and offset 40 for slug see-all.
        val page = useCase<ContentListDto>("see-all", count = 20, offset = 40)

        assertEquals(EntityDetailsParams(slug = "see-all", limit = 20, offset = 40), asked)
        assertEquals(listOf(watched, unseen), page!!.data!!.contents)
        // The progression is written onto the same video objects the page holds, so unseen keeps a
        // null progress.
        assertEquals(0.4, watched.progress!!, 0.0)
        assertNull(unseen.progress)
    }
}
