/*
 * Calls the suggestions endpoint with the family's value and the user's sign-in flag, then maps
 * the body to a PageDto when the HTTP status is a success.
 */
package mobile

import app.pfu.PfuMobileApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import feed.mapper.toPageDto
import kotlinx.coroutines.CancellationException
import search3.PageFetcher

/**
 * Loads a family's search-suggestions page from v1/searchSuggestions; failures come back as an
 * error result, not thrown.
 */
class FamilyPageFetcher(private val qubService: PfuMobileApi) : PageFetcher {

    override suspend fun fetchPage(
        familyTypeEnum: FamilyTypeEnum,
        isAuthenticatedUser: Boolean,
    ): CommonResult<PageDto> = try {
        val response = qubService.getSearchSuggestions(
            familyType = familyTypeEnum.value,
            isAuthenticatedUser = isAuthenticatedUser,
        )
        if (response.isSuccessful) {
            // A successful response with an empty body yields a success carrying null, because the
            // ?. skips the mapping.
            CommonResult.success(response.body()?.toPageDto())
        } else {
            CommonResult.error(Exception(response.message()))
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of becoming an error
        // result; this catch must stay before the Exception one, which would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        CommonResult.error(e)
    }
}
