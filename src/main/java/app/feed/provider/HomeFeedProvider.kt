package app.feed.provider

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/** Fetches a family's home feed (go.HomeFeedProvider reads it from the mobile API). */
interface HomeFeedProvider {
    suspend fun fetchHomeFeedContent(isAuthenticatedUser: Boolean, familyTypeEnum: FamilyTypeEnum): CommonResult<FeedDto>
}
