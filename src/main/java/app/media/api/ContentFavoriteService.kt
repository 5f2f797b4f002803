/*
 * Declares suspending favorite operations on content items; add and remove take a nullable item,
 * and the state lookup maps given items to Booleans.
 */
package app.media.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentFavoriteService {
    suspend fun addFavorite(contentDto: ContentDto?): CommonResult<Boolean>
    suspend fun removeFavorite(contentDto: ContentDto?): CommonResult<Boolean>
    suspend fun getFavoriteStates(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>>
}
