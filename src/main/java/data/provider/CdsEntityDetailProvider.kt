package data.provider

import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.qub.cds.android.service.SchemaEnum
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.content.mapper.ContentMapper
import app.media.api.MediaLibraryApi
import app.remote.EntityApi
import logging.Logger
import retrofit2.Response
import kotlinx.coroutines.CancellationException

/**
 * Provides entity details from the content delivery service.
 */
class CdsEntityDetailProvider(
    private val qubContentDeliveryService: EntityApi,
    private val loggerService: Logger
) :
    MediaLibraryApi {

    companion object

    /**
     * Private function that returns the entity for a given entity Id
     * depending on whether the user is logged in or not
     *
     * @param id Represents the id
     * @param isAuthenticatedUser Whether the user is authenticated
     * @param schema Represents the optional schema
     * @return [ContentDto] as [CommonResult]
     */
    private suspend fun <T : ContentDto> getEntityDetailsById(
        id: String,
        isAuthenticatedUser: Boolean,
        schema: String?
    ): CommonResult<T> {
        // Exceptions from the request or the mapping are logged and returned as an error result,
        // never rethrown.
        return try {
            getEntityDetailsResponse(
                isAuthenticatedUser = isAuthenticatedUser,
                schema = schema,
                id = id
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loggerService.logError(e)
            CommonResult.error(e)
        }

    }

    /**
     * Private function that returns the entity for a given entity Slug
     * depending on whether the user is logged in or not
     *
     * @param slug Represents the slug
     * @param isAuthenticatedUser Whether the user is authenticated
     * @param schema Represents the optional schema
     * @return [ContentDto] as [CommonResult]
     */
    private suspend fun <T : ContentDto> getEntityDetailsBySlug(
        slug: String,
        isAuthenticatedUser: Boolean,
        schema: String?
    ): CommonResult<T> {
        // Same contract as the id lookup: a thrown exception becomes a logged error result.
        return try {
            getEntityDetailsResponse(
                isAuthenticatedUser = isAuthenticatedUser,
                schema = schema,
                slug = slug
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loggerService.logError(e)
            CommonResult.error(e)
        }
    }

    /**
     * Calls content delivery service for the detail information of an entity request by either an id or a slug
     *
     * @param isAuthenticatedUser Whether the user is authenticated
     * @param slug Represents the slug
     * @param id Represents the id
     * @param schema Represents the optional schema
     * @return [ContentDto] as [CommonResult]
     */
    private suspend fun <T : ContentDto> getEntityDetailsResponse(
        isAuthenticatedUser: Boolean,
        slug: String? = null,
        id: String? = null,
        schema: String? = null
    ): CommonResult<T> {
        val response: Response<ReferenceEntity>? =
            qubContentDeliveryService.getEntities(
                slug = slug,
                id = id,
                schema = schema ?: SchemaEnum.PRESENTATION.value,
                isAuthenticatedUser = isAuthenticatedUser
            )

        // A null response and a non-2xx status both give an error. For a null response the
        // exception message is null.
        return if (response != null && response.isSuccessful) {
            CommonResult.success(
                response.body()
                    ?.let {
                        ContentMapper.toContentDto(it)
                    } as? T
            )
        } else {
            CommonResult.error(Exception(response?.message()))
        }
    }

    /**
     * getEntityDetails with a given Slug if provided or Id and returns a reference entity object
     *
     * @param pagination Represents optional pagination
     * @param id Represents the id
     * @param slug Represents the slug
     * @param offset Represents optional offset
     * @param count Represents optional count
     * @param schema Represents optional schema
     * @param isAuthenticatedUser Whether the user is authenticated
     * @return [ContentDto] as [CommonResult]
     */
    override suspend fun <T : ContentDto> getEntityDetails(
        pagination: Boolean?,
        id: String?,
        slug: String?,
        offset: Int?,
        count: Int?,
        schema: String?,
        isAuthenticatedUser: Boolean
    ): CommonResult<T> {
        return try {
            // A non-empty slug wins over the id. Empty strings count as absent, so "" with a valid
            // id uses the id.
            if (!slug.isNullOrEmpty()) {
                // We have at least a slug, use getEntityDetails with slug param
                getEntityDetailsBySlug(
                    slug = slug,
                    isAuthenticatedUser = isAuthenticatedUser,
                    schema = schema
                )
            } else if (!id.isNullOrEmpty()) {
                // We have at least an Id no slug, use getEntityDetails with Id param
                getEntityDetailsById(
                    id = id,
                    isAuthenticatedUser = isAuthenticatedUser,
                    schema = schema
                )
            } else {
                // We have no valid Id or Slug
                CommonResult.error(java.lang.Exception("At least one of SLUG and Id must not be null or empty"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only reached if choosing a branch throws. The helper calls already catch their own
            // exceptions.
            loggerService.logError(e)
            CommonResult.error(e)
        }
    }
}
