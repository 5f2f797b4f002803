/*
 * Suspending lookups of progression for one content id or for several; each result may be null.
 */
package qub.progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.ProgressionDto

interface ProgressionApi {
    suspend fun getProgression(contentId: String): CommonResult<ProgressionDto>?
    suspend fun getProgressions(contentIds: List<String>): CommonResult<List<ProgressionDto>>?
}
