/*
 * Declares the operations of an offline content library: suspending add, remove and batch update
 * calls that report CommonResult outcomes, a non-suspending refresh that returns nothing, and a
 * Flow of per-content state changes.
 */
package offline.library

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow

interface OfflineLibrary {

    suspend fun addToLibrary(contentDto: ContentDto): CommonResult<Boolean>

    suspend fun removeFromLibrary(contentDto: ContentDto): CommonResult<Boolean>

    suspend fun updateLibrary(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>>

    fun refreshLibrary(contents: List<ContentDto>?)

    fun observeLibrary(): Flow<Pair<ContentDto, LibraryState>>
}
