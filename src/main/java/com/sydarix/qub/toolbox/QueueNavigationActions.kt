/*
 * Supplies NavDirections for the queue fragment action, which carries no arguments, through the
 * companion's create.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydarix.tvaplus.R

sealed class QueueNavigationActions {

    companion object {
        fun create(): NavDirections = ActionOnlyNavDirections(R.id.actionNavigationQueueFragment)
    }
}
