/*
 * Loads the home feed for a family type from PfuMobileApi and maps the body to a FeedDto wrapped
 * in a CommonResult. fetchHomeFeedContent wraps the private request so that thrown exceptions come
 * back as error results without being logged, while coroutine cancellation still propagates.
 */
package go

import feed.mapper.toFeedDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.pfu.PfuMobileApi
import kotlinx.coroutines.CancellationException

class HomeFeedProvider(private val qubService: PfuMobileApi) : app.feed.provider.HomeFeedProvider {

    private suspend fun fetchHomePageContentResult(
        isAuthenticatedUser: Boolean,
        familyTypeEnum: FamilyTypeEnum,
    ): CommonResult<FeedDto> {
        val response = qubService.getFeed(
            familyType = familyTypeEnum.value,
            isAuthenticatedUser = isAuthenticatedUser,
        )

        // A null or non-success response becomes an error with the HTTP message; a successful but
        // empty body yields a success holding null.
        return if (response?.isSuccessful == true) {
            val body = response.body()
            CommonResult.success(body?.toFeedDto())
        } else {
            CommonResult.error(Exception(response?.message()))
        }
    }

    override suspend fun fetchHomeFeedContent(
        isAuthenticatedUser: Boolean,
        familyTypeEnum: FamilyTypeEnum,
    ): CommonResult<FeedDto> {
        return try {
            fetchHomePageContentResult(isAuthenticatedUser, familyTypeEnum)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
