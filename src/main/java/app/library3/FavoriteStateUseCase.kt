/*
 * Reports which items are in the offline library, but only while the session store reports no
 * login. When logged in, CommonResult.create() comes back and the cache is never consulted.
 * isInLibrary wraps a one-item fetchFavoriteStates call.
 */
package app.library3

import app.auth.session.SessionStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import offline.library.OfflineLibrary
import usecase.GetStateFavoriteUseCase

class FavoriteStateUseCase(
    private val libraryDataCache: OfflineLibrary,
    private val authenticationService: SessionStore
) : GetStateFavoriteUseCase {
    private suspend fun getStateFavorite(contentList: List<ContentDto>): CommonResult<Set<ContentDto>> {
        val delegate = libraryDataCache.updateLibrary(contentList)
        // Keeps only the map keys whose value is true, copying status and exception through:
        // {a→true, b→false} gives {a}, and null data stays null.
        return CommonResult(delegate.status, delegate.data?.filterValues { it }?.keys, delegate.exception)
    }

    override suspend fun isInLibrary(contentDto: ContentDto): Boolean {
        val setCommonResult: CommonResult<Set<ContentDto>> =
            fetchFavoriteStates(listOf<ContentDto>(contentDto))
        val contentList = setCommonResult.data
        // A non-success status or a null set both yield false.
        return (setCommonResult.status == Status.SUCCESS && contentList?.contains(contentDto) == true)
    }

    override suspend fun fetchFavoriteStates(contentList: List<ContentDto>): CommonResult<Set<ContentDto>> {
        if (!authenticationService.isLoggedIn()) {
             return getStateFavorite(contentList)
        }
        return CommonResult.create()
    }
}
