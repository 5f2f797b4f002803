package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Tells which contents are in the user's favorites.
 */
interface GetStateFavoriteUseCase {
    suspend fun isInLibrary(contentDto: ContentDto): Boolean
    suspend fun fetchFavoriteStates(contentList: List<ContentDto>): CommonResult<Set<ContentDto>>
}
