package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto

/** Fetches one entity's details (by slug or id) for the signed-in user's region. */
interface GetEntityDetailsUseCase {
    suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>?

    suspend operator fun invoke(params: EntityDetailsParams): CommonResult<ContentDto>? = getEntityDetails(params)
}
