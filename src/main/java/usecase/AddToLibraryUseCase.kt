package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Adds a content to the user's favorites; the result tells whether it was added.
 */
interface AddToLibraryUseCase {
    suspend fun canFavorite(contentDto: ContentDto): CommonResult<Boolean>
}
