package usecase

import app.media.api.MediaLibraryApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A content's details by slug, from the content delivery service.
 */
class GetEntityDetailsWithProgressionUseCase(
    private val mediaLibraryApi: MediaLibraryApi,
) {
    suspend fun execute(slug: String): CommonResult<ContentDto>? =
        mediaLibraryApi.getEntityDetails(slug = slug, isAuthenticatedUser = false)
}
