package app.media.usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/** Fetches an entity's details from the content delivery service, by slug or id, in a given schema. */
interface CdsEntityDetailsUseCase {
    suspend fun <T : ContentDto> execute(slug: String?, id: String? = null, schema: String? = null): CommonResult<T>?
}
