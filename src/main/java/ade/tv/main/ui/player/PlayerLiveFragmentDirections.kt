/*
 * Builds the navigation directions the live player screen can follow: one passes its three
 * arguments unchanged to MainNavDirections.playerLive.
 */
package ade.tv.main.ui.player

import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.tvaplus.R.id as ViewIds
import app.core.MainNavDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PlayerLiveFragmentDirections private constructor() {
    companion object {
        fun actionToVodPlayer(slug: String, referenceId: String?, analyticsDto: AnalyticsDto): NavDirections {
            return MainNavDirections.playerLive(slug, referenceId, analyticsDto)
        }

        /**
         * The two dialog directions carry only an action id and no arguments.
         */
        fun actionToEpgDialog(): NavDirections = ActionOnlyNavDirections(
            ViewIds.action_playerLiveFragment_to_epgDialog
        )

        fun actionToPlayerSettingsDialog(): NavDirections = ActionOnlyNavDirections(
            ViewIds.action_playerLiveFragment_to_playerSettingsDialog
        )
    }
}
