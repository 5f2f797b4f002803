/*
 * Finds the user region for a feed. It returns null for a null or non-regionalized feed, and
 * otherwise maps the stored session's region code through fromRegionCode.
 */
package app.feed

import app.auth.session.SessionStore
import app.region2.fromRegionCode
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.qub.toolbox.BaseViewModel

class FeedRegionResolver(
    private val authenticationService: SessionStore
) : BaseViewModel() {

    fun resolveRegion(feedDto: FeedDto?): UserRegionEnum? {
        return feedDto?.let {
            if (it.isRegionalized) {
                fromRegionCode(authenticationService.loadUserSession()?.userRegion)
            } else null
        }
    }

}
