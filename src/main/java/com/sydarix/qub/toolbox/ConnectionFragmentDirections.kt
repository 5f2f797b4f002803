/*
 * Builds the argument-free navigation action to the connection destination; the holder class
 * cannot be instantiated.
 */
package com.sydarix.qub.toolbox

import annotations.Keep2
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections as Link
import com.sydarix.tvaplus.R

@Keep2
abstract class ConnectionFragmentDirections private constructor() {
    companion object {
        fun connectionFragmentAction(): Link = ActionOnlyNavDirections(R.id.actionToConnectionFragment)
    }
}
