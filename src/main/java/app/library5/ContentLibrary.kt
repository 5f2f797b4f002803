/*
 * Declares a suspending source of content lists, selected by owner, optional media types and
 * paging values.
 */
package app.library5

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

interface ContentLibrary {
    /**
     * Must be called from a coroutine. mediaTypeEnums may be null, while owner, limit and offset
     * are required.
     */
    suspend fun fetchContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int
    ): CommonResult<List<ContentDto>>
}
