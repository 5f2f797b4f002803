package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto
import progression.BaseEntityProgressionUseCase
import qub.progression.ProgressionApi

/**
 * Fetches an entity's details by slug (a page of it when count and offset are given) and fills in
 * the playback progression of the videos it holds.
 */
class GetEntityDetailsWithProgressionUseCase(
    private val getEntityDetailsUseCase: GetEntityDetailsUseCase,
    progressionApi: ProgressionApi
) : BaseEntityProgressionUseCase(progressionApi) {

    suspend fun <T : ContentDto> execute(slug: String?, count: Int? = null, offset: Int? = null): CommonResult<T>? {
        val result = getEntityDetailsUseCase.getEntityDetails<T>(EntityDetailsParams(slug = slug, limit = count, offset = offset))
        result?.data?.let { process(it) }
        return result
    }

    suspend operator fun <T : ContentDto> invoke(slug: String?, count: Int? = null, offset: Int? = null): CommonResult<T>? =
        execute(slug, count, offset)
}
