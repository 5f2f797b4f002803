/*
 * Fetches an entity's details from the media library by id, slug or schema. It then runs the
 * inherited progression pass over the returned data and returns the same result object. Progress
 * written in place by process is therefore visible to the caller.
 */
package progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.auth.session.SessionStore
import app.media.api.MediaLibraryApi
import qub.progression.ProgressionApi
import app.media.usecase.CdsEntityDetailsUseCase

class GetCdsEntityDetailsUseCase(
    private val cdsEntityDetailProvider: MediaLibraryApi,
    progressionUseCase: ProgressionApi,
    private val authenticationService: SessionStore
) : BaseEntityProgressionUseCase(progressionUseCase), CdsEntityDetailsUseCase {

    override suspend fun <T : ContentDto> execute(
        slug: String?,
        id: String?,
        schema: String?
    ): CommonResult<T>? {
        val authenticatedUser = !authenticationService.isLoggedIn()
        // The remaining provider parameters keep their default values.
        val entityDetails: CommonResult<T> =
            cdsEntityDetailProvider.getEntityDetails(
                id = id,
                slug = slug,
                schema = schema,
                isAuthenticatedUser = authenticatedUser
            )
        // When data is null, the progression pass is skipped and the result is still returned.
        entityDetails.data?.let { process(it) }
        return entityDetails
    }
}
