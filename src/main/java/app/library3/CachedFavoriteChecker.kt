/*
 * Adds content to the offline library only while the session store reports no login, returning the
 * cache's own result. When a user is logged in, the cache is left untouched and
 * CommonResult.create() is returned instead.
 */
package app.library3

import app.auth.session.SessionStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import offline.library.OfflineLibrary
import usecase.AddToLibraryUseCase

class CachedFavoriteChecker(
    private val libraryDataCache: OfflineLibrary,
    private val authenticationService: SessionStore,
) : AddToLibraryUseCase {
    override suspend fun canFavorite(contentDto: ContentDto): CommonResult<Boolean> {
        if (!authenticationService.isLoggedIn()) {
            return libraryDataCache.addToLibrary(contentDto)
        }
        return CommonResult.create()
    }
}
