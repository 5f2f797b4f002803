package domain

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum

/**
 * Fetches up to maxItems recommended contents of a type, for an owner or for all.
 */
interface RecommendationsByTypeProvider {
    suspend fun fetchRecommendations(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum? = null,
    ): CommonResult<List<ContentDto>>
}
