/*
 * Supplies the navigation action that pops the fullscreen player destination, as an action-only
 * direction carrying no arguments.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydarix.tvaplus.R

abstract class PlayerNavigationActions {
    companion object {
        fun fullscreenPlayerPopAction(): NavDirections = ActionOnlyNavDirections(R.id.actionNavigationFullscreenPlayerFragmentPop)
    }
}
