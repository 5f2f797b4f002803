/*
 * Declares a suspending, paged fetch of content for an owner, optionally filtered by media types,
 * taking an offset and a maximum item count.
 */
package app.media.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

interface ContentListSource {
    suspend fun getContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        offset: Int,
        maxItems: Int
    ): CommonResult<List<ContentDto>>
}
