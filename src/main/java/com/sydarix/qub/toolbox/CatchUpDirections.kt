/*
 * Builds the argument-free navigation action to the catch-up destination; the holder class itself
 * cannot be instantiated.
 */
package com.sydarix.qub.toolbox

import annotations.Keep2
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections as Link
import com.sydarix.tvaplus.R

@Keep2
abstract class CatchUpDirections private constructor() {
    companion object {
        fun catchUpAction(): Link = ActionOnlyNavDirections(R.id.actionNavigationToCatchUp)
    }
}
