/*
 * Fetches the details of one content entity from PfuMobileApi and returns them as a ContentDto
 * inside a CommonResult. fetchEntityDetails picks the route: Qobuz playlists go to a dedicated
 * playlist call, params with no usable identifier are rejected, and everything else goes through
 * getEntityDetailsResponse, which tries the regional endpoint before the region-less one. Thrown
 * exceptions are logged and returned as errors, while cancellation is rethrown.
 */
package go

import feed.mapper.toReferenceEntityDto
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.pfu.PfuMobileApi
import logging.Logger2
import retrofit2.Response
import app.media.api.EntityDetailsSource
import kotlinx.coroutines.CancellationException

class EntityDetailProvider(
    private val qubService: PfuMobileApi,
    private val loggerService: Logger2,
) : EntityDetailsSource {

    companion object

    /**
     * True if slug or idPfu is non-empty, or if idQobuz and qobuzTypology are both non-empty; for
     * example, idQobuz "42" with a null typology gives false.
     */
    private fun EntityDetailsParams.hasEntityIdentifier() =
        !slug.isNullOrEmpty() ||
            !idPfu.isNullOrEmpty() ||
            (!idQobuz.isNullOrEmpty() && !qobuzTypology.isNullOrEmpty())

    private suspend fun <T : ContentDto> getEntityDetailsResponse(
        params: EntityDetailsParams,
    ): CommonResult<T> {
        // Stays null unless the regional call runs and returns a response, and that decides
        // whether the region-less call is made.
        var response: Response<ReferenceEntity>? = null

        if (params.userRegionEnum != null) {
            response = qubService.getEntitiesForRegion(
                id = params.idPfu,
                idQobuz = params.idQobuz,
                qobuzTypology = params.qobuzTypology,
                slug = params.slug,
                addProgress = params.addProgress,
                limit = params.limit,
                offset = params.offset,
                mode = null,
                bypassEmbargo = params.bypassEmbargo,
                regionCode = params.userRegionEnum!!.regionCode,
                isAuthenticatedUser = params.isAuthenticatedUser
            )
        }

        // Without a region, or when the regional call returned nothing, use the region-less endpoint.
        if (response == null) {
            response = qubService.getEntities(
                id = params.idPfu,
                idQobuz = params.idQobuz,
                qobuzTypology = params.qobuzTypology,
                slug = params.slug,
                addProgress = params.addProgress,
                limit = params.limit,
                offset = params.offset,
                mode = null,
                bypassEmbargo = params.bypassEmbargo,
                isAuthenticatedUser = params.isAuthenticatedUser
            )
        }

        // A null response or a non-success response becomes an error carrying the HTTP message. A
        // success with a null body, or with a body the mapper turns into null, gives a success
        // holding null.
        return if (response?.isSuccessful == true) {
            val body = response.body()
            CommonResult.success(body?.toReferenceEntityDto() as? T)
        } else {
            CommonResult.error(Exception(response?.message()))
        }
    }

    private suspend fun <T : ContentDto> getPlaylistEntityDetailsResponse(
        idQobuz: String?,
    ): CommonResult<T> {
        // Only the Qobuz ID is sent here, so the params' slug, paging, progress, embargo and
        // region fields play no part for playlists.
        val response = qubService.getQobuzPlaylist(id = idQobuz)
        return if (response?.isSuccessful == true) {
            val body = response.body()
            CommonResult.success(body?.toReferenceEntityDto() as? T)
        } else {
            CommonResult.error(Exception(response?.message()))
        }
    }

    override suspend fun <T : ContentDto> fetchEntityDetails(
        params: EntityDetailsParams,
    ): CommonResult<T> {
        return try {
            // Branch order matters: the playlist case is tested first and needs only idQobuz plus
            // the MUSIC_PLAYLIST typology, so it never reaches the identifier check or the entity
            // endpoints.
            when {
                !params.idQobuz.isNullOrEmpty() &&
                    params.qobuzTypology == "MUSIC_PLAYLIST" -> {
                    getPlaylistEntityDetailsResponse(params.idQobuz)
                }

                params.hasEntityIdentifier().not() -> {
                    CommonResult.error(
                        Exception("At least one of SLUG and IdQobuz must not be null or empty"),
                    )
                }

                else -> {
                    getEntityDetailsResponse(params)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; the general catch
            // below would otherwise turn it into an error result.
            throw e
        } catch (e: Exception) {
            // Any other exception thrown by the API calls or by the mapping is logged and returned
            // as an error instead of thrown.
            loggerService.logError(e)
            CommonResult.error(e)
        }
    }
}
