/*
 * Removes the given content from the offline library and passes that call's result back unchanged,
 * with no login check.
 */
package app.library3

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import offline.library.OfflineLibrary
import usecase.DeleteFavoriteUseCase

class CachedFavoriteDelegate(
    private val libraryDataCache: OfflineLibrary,
) : DeleteFavoriteUseCase {
    override suspend fun checkFavorite(
        contentDto: ContentDto
    ): CommonResult<Boolean> =
        libraryDataCache.removeFromLibrary(contentDto)
}
