/*
 * Declares one suspending fetch of recommended contents by type, for an owner or none, returning a
 * CommonResult of the list.
 */
package domain

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum

/** Recommendations of a type (recommendation.RecommendationsByTypeDelegate hands them on). */
interface RecommendationsByType {
    /**
     * owner has no default here, unlike RecommendationsByTypeProvider, so every caller passes it.
     */
    suspend fun fetchRecommendations(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum?,
    ): CommonResult<List<ContentDto>>
}
