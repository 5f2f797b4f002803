/*
 * Declares a suspending lookup that loads one PageDto for a family type.
 */
package app.search3

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

interface FamilyPageSource {
    suspend fun fetchFamilyPage(familyTypeEnum: FamilyTypeEnum): CommonResult<PageDto>
}
