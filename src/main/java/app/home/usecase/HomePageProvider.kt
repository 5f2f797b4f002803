package app.home.usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum

/** Loads the home page of a family, device and page type (implemented by go.HomePageProvider). */
interface HomePageProvider {
    suspend fun fetchHomePageContent(
        familyTypeEnum: FamilyTypeEnum,
        deviceTypeEnum: DeviceTypeEnum,
        pageTypeEnum: PageTypeEnum,
        isAuthenticatedUser: Boolean,
    ): CommonResult<PageDto>
}
