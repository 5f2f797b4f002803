/*
 * Fetches one recommendation type from the mobile API and turns each returned entity into a
 * reference content, wrapping failures as error results.
 */
package recommendation

import app.pfu.PfuMobileApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import domain.RecommendationsByTypeProvider
import feed.mapper.toReferenceEntityDto
import kotlinx.coroutines.CancellationException

/**
 * Recommendations of a type from the mobile service (v1/recommendations/{type}), each entity as
 * its content.
 */
class MobileRecommendationsProvider(private val mobileApi: PfuMobileApi) : RecommendationsByTypeProvider {

    override suspend fun fetchRecommendations(
        recommendationType: RecommendationTypeEnum,
        maxItems: Int,
        owner: ContentOwnerEnum?,
    ): CommonResult<List<ContentDto>> = try {
        val response = mobileApi.getRecommendationsByType(recommendationType, maxItems, owner)
        if (response.isSuccessful) {
            // A missing body gives an empty successful list rather than an error.
            CommonResult.success(response.body().orEmpty().map { it.toReferenceEntityDto() })
        } else {
            // A non-2xx response carries its HTTP message as the error.
            CommonResult.error(Exception(response.message()))
        }
    } catch (e: CancellationException) {
        // Cancellation passes through so the calling coroutine stops; any other exception becomes
        // an error result.
        throw e
    } catch (e: Exception) {
        CommonResult.error(e)
    }
}
