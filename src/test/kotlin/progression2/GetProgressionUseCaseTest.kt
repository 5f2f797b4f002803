/*
 * Checks how GetProgressionUseCase batches content ids. A fake ProgressionApi records the ids of
 * each request and answers each id with a progression carrying that id, so the test can compare
 * batch sizes and the joined order.
 */
package progression2

import android.app.Application
import app.progression.api.ProgressionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import com.sydarix.qub.common.progression.dto.ProgressionDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetProgressionUseCaseTest {
    private val requests = mutableListOf<List<String>>()

    private val api = object : ProgressionApi {
        override suspend fun getProgressions(contentIds: List<String>): CommonResult<List<ProgressionDto>> {
            requests += contentIds
            return CommonResult.success(ArrayList(contentIds.map { ProgressionDto().apply { id = it } }))
        }
        override suspend fun getProgression(contentId: String) = CommonResult.success(ProgressionDto())
        override suspend fun getCurrentEntity(parentContentId: String): CommonResult<CurrentEntityDto> = CommonResult.error()
    }

    @Test
    fun progressionsAreAskedInBatchesOfTwentyAndJoinedInOrder() {
        // 45 ids make two full batches of 20 and a last one of 45 − 40 = 5.
        val ids = (1..45).map { "id$it" }
        val result = runBlocking { GetProgressionUseCase(api).getProgressions(ids) }
        assertEquals(listOf(20, 20, 5), requests.map { it.size })
        // The joined results keep the ids' order across the batches.
        assertEquals(ids, result!!.data!!.map { it.id })

        requests.clear()
        // With no ids, the use case returns null and sends no request.
        assertNull(runBlocking { GetProgressionUseCase(api).getProgressions(emptyList()) })
        assertEquals(0, requests.size)
    }
}
