package app.library4

import app.pfu.PfuMobileApi
import app.search4.ownerValue
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import feed.mapper.toReferenceEntityDto
import kotlinx.coroutines.CancellationException

/**
 * The user's library from the mobile API (v2) library endpoint: the owner as its target (ALL as
 * none), each media type by value, each entity mapped to its DTO; a failed call is an error.
 */
class PfuLibraryApi(private val pfuMobileApi: PfuMobileApi) : LibraryApi {
    override suspend fun getContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int
    ): CommonResult<List<ContentDto>> = try {
        val response = pfuMobileApi.getLibrary(ownerValue(owner), mediaTypeEnums.orEmpty().map { it.value }, limit, offset)
        if (response.isSuccessful) CommonResult.success(response.body().orEmpty().map { it.toReferenceEntityDto() })
        else CommonResult.error(Exception(response.message()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CommonResult.error(e)
    }
}
