/*
 * Declares suspending save and delete operations on a single library ContentDto.
 */
package app.library2

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentLibraryActions {

    suspend fun saveContent(contentDto: ContentDto)

    suspend fun deleteContent(contentDto: ContentDto)
}
