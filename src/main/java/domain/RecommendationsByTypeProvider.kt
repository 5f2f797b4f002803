package domain

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum

/** Fetches up to maxItems recommendations of a type, for one owner or for all when null. */
interface RecommendationsByTypeProvider {
    suspend fun fetchRecommendations(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum? = null,
    ): CommonResult<List<ContentDto>>
}
