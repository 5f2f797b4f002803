package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto

/**
 * Fetches the entity to resume under a parent (the current episode of a series).
 */
interface CurrentEntityUseCase {
    suspend fun fetchCurrentEntity(parentId: String): CommonResult<CurrentEntityDto>
}
