/*
 * Supplies the navigation directions for the advent calendar action, which carry only an action id
 * and no arguments.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydarix.tvaplus.R

abstract class AdventCalendarDirections {
    companion object Companion {
        fun actionToAdventCalendar(
        ): NavDirections = ActionOnlyNavDirections(
                R.id.actionNavigationToAdventCalendar
            )
    }
}
