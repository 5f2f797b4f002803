/*
 * Declares a suspending entity-details request in which every parameter defaults to null except
 * the required authenticated-user flag, with the ContentDto subtype chosen by the caller.
 */
package app.media.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface MediaLibraryApi {
    suspend fun <T : ContentDto> getEntityDetails(
        pagination: Boolean? = null,
        id: String? = null,
        slug: String? = null,
        offset: Int? = null,
        count: Int? = null,
        schema: String? = null,
        isAuthenticatedUser: Boolean
    ): CommonResult<T>
}
