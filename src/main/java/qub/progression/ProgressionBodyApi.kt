/*
 * Declares suspending calls that save a ProgressionBody, fetch the current entity for a parent id,
 * and fetch progression bodies for one or more content ids; every call returns a nullable
 * CommonResult.
 */
package qub.progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody

interface ProgressionBodyApi {

    suspend fun saveProgression(
        progression: ProgressionBody
    ): CommonResult<Boolean>?

    suspend fun getCurrentEntity(
        parentId: String
    ): CommonResult<CurrentEntityBody>?

    suspend fun getProgressionBodies(
        contentIds: List<String>
    ): CommonResult<List<ProgressionBody>>?

    suspend fun getProgressionBody(
        contentId: String
    ): CommonResult<ProgressionBody>?
}
