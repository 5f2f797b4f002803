/*
 * Declares a suspending details fetch whose ContentDto subtype is fixed by the caller's type
 * argument.
 */
package app.media.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto

interface EntityDetailsSource {
    suspend fun <T: ContentDto> fetchEntityDetails(params: EntityDetailsParams): CommonResult<T>
}
