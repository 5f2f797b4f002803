package app.library4

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * Paging is offset-based: with a limit of 20, the second page starts at offset 20 and the third at
 * 40.
 */
interface LibraryApi {

    /**
     * Get all contents
     *
     * @param owner : The owner of the content.
     * @param mediaTypeEnums  : Content type.
     * @param limit : Limit of pagination
     * @param offset : offset of pagination. This is the index to where start fetching the data.
     *
     * @return list of ContentDto
     */
    suspend fun getContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int
    ): CommonResult<List<ContentDto>>
}
