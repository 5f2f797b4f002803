/*
 * Sets the region and authentication fields of the request parameters from the session store, then
 * forwards them to the entity details source. The params object is changed in place, so the caller
 * sees these values afterward.
 */
package progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.auth.session.SessionStore
import app.media.api.EntityDetailsSource
import app.region2.fromRegionCode
import usecase.GetEntityDetailsUseCase

internal class EntityDetailsRepository (
    private val authenticationService: SessionStore,
    private val entityDetailProvider: EntityDetailsSource
) : GetEntityDetailsUseCase {

    override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
        // The region is set only when regionalization is requested; otherwise any earlier value is
        // cleared to null.
        params.userRegionEnum = if (params.hasToBeRegionalized) {
            fromRegionCode(authenticationService.loadUserSession()?.userRegion)
        } else {
            null
        }
        params.isAuthenticatedUser = !authenticationService.isLoggedIn()
        return entityDetailProvider.fetchEntityDetails(params)
    }
}
