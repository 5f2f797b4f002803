/*
 * Loads the home feed for a family type, telling the provider whether the user is not logged in.
 */
package app.feed.usecase

import app.auth.session.SessionStore
import app.feed.provider.HomeFeedProvider
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

class FetchHomeFeedContentUseCase(private val homeFeedProvider: HomeFeedProvider?, private val authenticationService: SessionStore) : HomeFeedUseCase {
    override suspend fun execute(familyTypeEnum: FamilyTypeEnum): CommonResult<FeedDto> {
        // A missing provider, or a null result from it, gives a failure result instead.
        val provider = homeFeedProvider ?: return CommonResult.failure()
        return provider.fetchHomeFeedContent(!authenticationService.isLoggedIn(), familyTypeEnum) ?: CommonResult.failure()
    }
}
