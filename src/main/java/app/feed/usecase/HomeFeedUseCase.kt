/*
 * A suspending call that returns the feed for one family type, wrapped in a CommonResult.
 */
package app.feed.usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/** Gives a family's home feed. */
interface HomeFeedUseCase {
    suspend fun execute(familyTypeEnum: FamilyTypeEnum): CommonResult<FeedDto>
}
