/*
 * Declares suspend calls that fetch progressions for one content id or a list of ids, and the
 * current entity under a parent content id, each wrapped in a CommonResult.
 */
package app.progression.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import com.sydarix.qub.common.progression.dto.ProgressionDto

interface ProgressionApi {

    suspend fun getProgressions(contentIds: List<String>): CommonResult<List<ProgressionDto>>
    suspend fun getProgression(contentId: String): CommonResult<ProgressionDto>
    suspend fun getCurrentEntity(parentContentId: String): CommonResult<CurrentEntityDto>
}
