/*
 * Keeps a user's library of favorites in step with a remote service through QubService, by adding
 * items, removing them and reading whether each is saved. Adding picks a media type for the item,
 * then goes through addFavorite, which switches to the IO dispatcher and catches exceptions, and
 * then addFavoriteResult, which builds the request body. Removing deletes by external id and by
 * QUB id as two separate calls. A state query sends every non-empty id of the list in one request
 * and marks an item true when either of its ids maps to true.
 */
package library2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.AddExternalInfoBody
import com.sydarix.qub.common.media.dto.library.AddFavoriteBody
import com.sydarix.qub.common.media.dto.library.AddFavoriteBodyIdQobuz
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import app.media.api.ContentFavoriteService
import qubapi.QubService
import tracking.toMediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Its only state is the injected service, so each call stands alone and needs no set-up order.
 */
class LibraryStateProvider(private val qubService: QubService) : ContentFavoriteService {
    // Removes the content from the library, by its QUB id and by its external id.
    override suspend fun removeFavorite(contentDto: ContentDto?): CommonResult<Boolean> =
        contentDto?.let {
            // Both ids are passed on even when they are null or empty, because deleteFavorites
            // skips those itself. A null content fails without calling the service.
            deleteFavorites(contentDto.pfuId, contentDto.externalId)
        } ?: CommonResult.failure()

    // Adds the content to the library.
    override suspend fun addFavorite(contentDto: ContentDto?): CommonResult<Boolean> =
        when (contentDto) {
            is StoryDto -> addStoryFavorite(contentDto)
            else -> contentDto?.mediaType?.let {
                // Null content or a null mediaType gives a plain failure. The external name is
                // QOBUZ only when an external id exists; an empty external id still gets the name,
                // but addFavoriteResult then drops the external info.
                addFavorite(
                    id = contentDto.pfuId,
                    mediaType = resolveMediaType(it, contentDto),
                    externalId = contentDto.externalId,
                    externalName = contentDto.externalId?.let { QOBUZ },
                    owner = contentDto.owner
                )
            } ?: CommonResult.failure()
        }


    override suspend fun getFavoriteStates(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>> =
        withContext(Dispatchers.IO) {
            try {
                val contentStateMapResult =
                    getContentLibraryStateResult(collectContentIds(contentList))
                // A failed state request is passed on as a failure; otherwise its data is mapped.
                if (contentStateMapResult.status == Status.ERROR) {
                    CommonResult.failure<Map<ContentDto, Boolean>>()
                } else mapContentLibraryState(contentList, contentStateMapResult.data)
            } catch (exception: Exception) {
                // Exceptions from the request and from the mapping both come back as a failure
                // that carries the exception.
                CommonResult.failure(exception)
            }
        }

    /**
     * The defaults serve non-story content, which never sends contexts; addStoryFavorite is the
     * only caller that passes qubContexts.
     */
    private suspend fun addFavorite(
        id: String,
        mediaType: MediaTypeEnum,
        externalId: String? = null,
        externalName: String? = null,
        qubContexts: List<String> = emptyList(),
        owner: ContentOwnerEnum?,
    ): CommonResult<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                addFavoriteResult(id, mediaType, externalId, externalName, qubContexts, owner)
            } catch (exception: Exception) {
                CommonResult.failure(exception)
            }
        }

    private suspend fun addFavoriteResult(
        id: String,
        mediaType: MediaTypeEnum,
        externalId: String?,
        externalName: String?,
        qubContexts: List<String>,
        owner: ContentOwnerEnum?,
    ): CommonResult<Boolean> {
        // External info is sent only for a non-empty external id, and a missing name is sent as an
        // empty string.
        val externalInfoBody = if (!externalId.isNullOrEmpty())
            AddExternalInfoBody(externalId, externalName ?: EMPTY_STRING) else null

        // An empty context list is sent as null, not as an empty list.
        val contextList = if (qubContexts.isEmpty()) {
            null
        } else {
            qubContexts
        }

        // An empty QUB id selects the id-less Qobuz request, which carries only the external info;
        // for example, id "" with externalId "123" calls addFavoriteQobuz.
        val res = if (id.isEmpty()) with(qubService) {
            addFavoriteQobuz(
                AddFavoriteBodyIdQobuz(
                    externalInfo = externalInfoBody,
                    mediaType = mediaType,
                    qubContexts = contextList,
                    owner = owner
                )
            )
        } else with(qubService) {
            addFavorite(
                AddFavoriteBody(
                    id = id,
                    mediaType = mediaType,
                    externalInfo = externalInfoBody,
                    qubContexts = contextList,
                    owner = owner,
                )
            )
        }
        // A null response or an unsuccessful one becomes a failure whose exception holds the
        // response message, or null when there was no response.
        return if (res != null && res.isSuccessful) {
            CommonResult.success(true)
        } else CommonResult.failure(Exception(res?.message()))
    }

    /**
     * Stories are always saved as ARTICLE under the QOBUZ name, with their own contexts.
     */
    private suspend fun addStoryFavorite(storyDto: StoryDto): CommonResult<Boolean> =
        addFavorite(
            id = storyDto.id,
            mediaType = MediaTypeEnum.ARTICLE,
            externalId = storyDto.idQobuz,
            externalName = QOBUZ,
            qubContexts = storyDto.qubContexts,
            owner = storyDto.owner
        )

    private suspend fun deleteFavorite(contentId: String): CommonResult<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                deleteFavoriteResult(contentId)
            } catch (exception: Exception) {
                CommonResult.failure(exception)
            }
        }

    private suspend fun deleteFavoriteResult(contentId: String): CommonResult<Boolean> {
        val res = qubService.deleteFavorite(contentId)
        return if (res != null && res.isSuccessful) {
            CommonResult.success(true)
        } else CommonResult.failure(Exception(res?.message()))
    }

    private suspend fun deleteFavorites(
        id: String?,
        externalId: String?,
    ): CommonResult<Boolean> {
        // The external id is deleted first, then the QUB id. The second call runs even if the
        // first one failed.
        val deleteExtResult = if (!externalId.isNullOrEmpty()) {
            deleteFavorite(externalId)
        } else null
        val deleteIdResult = if (!id.isNullOrEmpty()) {
            deleteFavorite(id)
        } else null

        // This failure carries an empty Exception, so the messages from the individual calls are
        // not passed on.
        val error = CommonResult.failure<Boolean>(Exception())
        return when {
            // The result is success when neither deletion failed, including the case where both
            // ids were empty and nothing was deleted.
            deleteExtResult?.status == Status.ERROR || deleteIdResult?.status == Status.ERROR -> error
            else -> CommonResult.success(true)
        }
    }

    private fun mapContentLibraryState(
        contentsList: List<ContentDto>,
        idStateMap: Map<String, Boolean>?,
    ): CommonResult<Map<ContentDto, Boolean>> {
        val result = mutableMapOf<ContentDto, Boolean>()
        // A null or empty state map gives a successful empty map, not a map of false entries.
        // Content items that are equal keys collapse into one entry.
        if (!idStateMap.isNullOrEmpty()) {
            contentsList.forEach { entry ->
                result[entry] = idStateMap?.get(entry.pfuId) == true
                        || idStateMap?.get(entry.externalId) == true
            }
        }
        return CommonResult.success(result)
    }

    private suspend fun getContentLibraryStateResult(contentIdList: List<String>): CommonResult<Map<String, Boolean>> {
        val res = qubService.getContentLibraryState(contentIdList)
        return if (res != null && res.isSuccessful) {
            CommonResult.success(res.body())
        } else CommonResult.failure(Exception(res?.message()))
    }

    private fun collectContentIds(contentList: List<ContentDto>): List<String> {
        // For example, pfuId "a" with externalId "b" gives ["a", "b"], while pfuId "" with
        // externalId null adds nothing. Duplicate ids are kept.
        return contentList.flatMap { content ->
            listOf(content.pfuId,
                *content.externalId?.let { listOf(it) }.orEmpty().toTypedArray()
            )
        }.filter { it.isNotEmpty() }
    }

    private fun resolveMediaType(
        mediaType: MediaTypeEnum,
        contentDto: ContentDto,
    ) = if (mediaType == MediaTypeEnum.EPISODE) {
        // If an EPISODE item is not a VideoDto, the cast yields null and EPISODE is kept.
        resolveVideoMediaType(mediaType, contentDto as? VideoDto)
    } else if (contentDto is VideoParentDto) {
        resolveVideoParentMediaType(mediaType, contentDto)
    } else mediaType

    private fun resolveVideoMediaType(
        mediaType: MediaTypeEnum,
        videoDto: VideoDto?,
    ) = videoDto?.subTypology?.let {
        // A subTypology equal to EPISODE's value keeps the given type, and any other non-null
        // value becomes VIDEO.
        when (it) {
            VideoSubTypologyEnum.EPISODE.value -> mediaType
            else -> MediaTypeEnum.VIDEO
        }
    } ?: mediaType

    /**
     * The parent's subTypology is converted by toMediaType; when it is null, the given type is
     * kept.
     */
    private fun resolveVideoParentMediaType(
        mediaType: MediaTypeEnum,
        videoParentDto: VideoParentDto?,
    ) = videoParentDto?.subTypology?.let(::toMediaType) ?: mediaType

    companion object {
        private const val QOBUZ = "QOBUZ"
        private const val EMPTY_STRING = ""
    }
}
