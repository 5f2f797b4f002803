package app.home.usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum

/** Fetches a family's home page for a device and page type. */
interface HomePageContentUseCase {
    suspend fun execute(familyTypeEnum: FamilyTypeEnum, deviceTypeEnum: DeviceTypeEnum, pageTypeEnum: PageTypeEnum): CommonResult<PageDto>
}
