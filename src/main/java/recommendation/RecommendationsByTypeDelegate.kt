/*
 * Implements RecommendationsByType by passing fetchRecommendations, with the same three arguments,
 * to the injected provider. The result is returned unchanged.
 */
package recommendation

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import domain.RecommendationsByType
import domain.RecommendationsByTypeProvider

class RecommendationsByTypeDelegate(
    private val recommendationsByTypeProvider: RecommendationsByTypeProvider,
) : RecommendationsByType {

    override suspend fun fetchRecommendations(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum?,
    ): CommonResult<List<ContentDto>> = with(recommendationsByTypeProvider) {
        // The with receiver is the innermost implicit receiver, so this calls the provider's
        // method rather than this override.
        fetchRecommendations(recommendationType, maxItems, owner)
    }
}
