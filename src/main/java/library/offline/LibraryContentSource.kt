/*
 * Adapts a ContentListSource to ContentLibrary by passing each fetch request straight through.
 */
package library.offline

import app.library5.ContentLibrary
import app.media.api.ContentListSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

class LibraryContentSource(
    private val libraryRepository: ContentListSource
) : ContentLibrary {

    override suspend fun fetchContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int
    ): CommonResult<List<ContentDto>> {
        // Arguments go out as offset then limit, the reverse of this method's own parameter order,
        // and a null mediaTypeEnums list is forwarded unchanged.
        return libraryRepository.getContents(owner, mediaTypeEnums, offset, limit)
    }
}
