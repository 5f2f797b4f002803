/*
 * Loads a home page from PfuMobileApi, selected by family, device and page type and by whether the
 * user is authenticated, and maps it to a PageDto inside a CommonResult. The three enums are sent
 * as their value fields. fetchHomePageContent delegates to the private request and returns any
 * exception other than cancellation as an error result, without logging it.
 */
package go

import feed.mapper.toPageDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import app.pfu.PfuMobileApi
import kotlinx.coroutines.CancellationException

class HomePageProvider(private val qubService: PfuMobileApi) : app.home.usecase.HomePageProvider {

    private suspend fun fetchHomePageContentResult(
        familyTypeEnum: FamilyTypeEnum,
        deviceTypeEnum: DeviceTypeEnum,
        pageTypeEnum: PageTypeEnum,
        isAuthenticatedUser: Boolean,
    ): CommonResult<PageDto> {
        val response = qubService.getHomePage(
            familyType = familyTypeEnum.value,
            deviceType = deviceTypeEnum.value,
            pageType = pageTypeEnum.value,
            isAuthenticatedUser = isAuthenticatedUser,
        )

        // Both a missing response and an HTTP failure land in the error branch. A successful call
        // with no body still counts as success, with null content.
        return if (response?.isSuccessful == true) {
            val body = response.body()
            CommonResult.success(body?.toPageDto())
        } else {
            CommonResult.error(Exception(response?.message()))
        }
    }

    override suspend fun fetchHomePageContent(
        familyTypeEnum: FamilyTypeEnum,
        deviceTypeEnum: DeviceTypeEnum,
        pageTypeEnum: PageTypeEnum,
        isAuthenticatedUser: Boolean,
    ): CommonResult<PageDto> {
        return try {
            fetchHomePageContentResult(
                familyTypeEnum = familyTypeEnum,
                deviceTypeEnum = deviceTypeEnum,
                pageTypeEnum = pageTypeEnum,
                isAuthenticatedUser = isAuthenticatedUser,
            )
        } catch (e: CancellationException) {
            // This is rethrown so that cancelling the caller's coroutine is not reported as a
            // failed page load.
            throw e
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
