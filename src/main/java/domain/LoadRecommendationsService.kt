package domain

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import kotlinx.coroutines.CoroutineScope

/** Queues recommendations when the playing media nears its end; the result tells whether they are available. */
interface LoadRecommendationsService {
    fun requestRecommendations(
        currentPlaybackPosition: Long,
        recommendationType: RecommendationTypeEnum,
        coroutineScope: CoroutineScope,
    ): CommonResult<Boolean>
}
