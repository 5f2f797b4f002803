/*
 * Forwards each progression request to the body client and maps the bodies it returns to DTOs,
 * keeping the status and exception.
 */
package progressiondata

import app.progression.api.ProgressionApi
import app.progression.toCurrentEntityDto
import app.progression.toProgressionDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import com.sydarix.qub.common.progression.dto.ProgressionDto
import qub.progression.ProgressionBodyApi

/** The progressions over the progress service client: its bodies mapped to DTOs by the progression mappers, no answer as an error. */
class ProgressionService(private val progressionBodyApi: ProgressionBodyApi) : ProgressionApi {
    override suspend fun getProgressions(contentIds: List<String>): CommonResult<List<ProgressionDto>> =
        progressionBodyApi.getProgressionBodies(contentIds).mapData { bodies -> bodies.map { it.toProgressionDto() } }

    override suspend fun getProgression(contentId: String): CommonResult<ProgressionDto> =
        progressionBodyApi.getProgressionBody(contentId).mapData { it.toProgressionDto() }

    override suspend fun getCurrentEntity(parentContentId: String): CommonResult<CurrentEntityDto> =
        progressionBodyApi.getCurrentEntity(parentContentId).mapData { it.toCurrentEntityDto() }

    /**
     * A null result becomes a plain error. A success with null data, such as the body client's
     * local current entity, stays a success with null data, since transform runs only on non-null
     * data.
     */
    private fun <T, R> CommonResult<T>?.mapData(transform: (T) -> R): CommonResult<R> =
        this?.let { CommonResult(it.status, it.data?.let(transform), it.exception) } ?: CommonResult.error()
}
