/*
 * Builds the navigation directions the VOD player screen can follow: one passes its four arguments
 * unchanged to MainNavDirections.playerVod, the other wraps only the action id leading to the main
 * fragment.
 */
package ade.tv.main.ui.player

import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.tvaplus.R.id as ViewIds
import app.core.MainNavDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PlayerVodFragmentDirections private constructor() {
    companion object {
        fun actionToVodFragment(slug:String, videoTitle: String, analyticsDto: AnalyticsDto, containerSlug : String): NavDirections {
            return MainNavDirections.playerVod(slug, videoTitle, analyticsDto, containerSlug)
        }

        fun actionToMainFragment(): NavDirections = ActionOnlyNavDirections(
            ViewIds.action_playerVodFragment_to_mainFragment
        )
    }
}
