/*
 * Declares fetching one page for a family type and sign-in status, with a result that may be null.
 */
package search3

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

interface PageFetcher {
    suspend fun fetchPage(
        familyTypeEnum: FamilyTypeEnum,
        isAuthenticatedUser: Boolean,
    ): CommonResult<PageDto>?
}
