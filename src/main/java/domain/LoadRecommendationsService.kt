package domain

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import kotlinx.coroutines.CoroutineScope

/**
 * Continuous playback: near the end of the queue, recommendations of a type fill it up.
 */
interface LoadRecommendationsService {
    /** Success with true once recommendations stand in the queue. */
    fun requestRecommendations(
        currentPlaybackPosition: Long,
        recommendationType: RecommendationTypeEnum,
        coroutineScope: CoroutineScope
    ): CommonResult<Boolean>
}
