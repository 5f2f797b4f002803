package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Removes a content from the user's favorites; the result tells whether it was removed.
 */
interface DeleteFavoriteUseCase {
    suspend fun checkFavorite(contentDto: ContentDto): CommonResult<Boolean>
}
