package com.sydarix.qub.toolbox

import annotations.Keep2
import app.lifecycle.ActionOnlyNavDirections
import app.lifecycle.Link
import com.sydarix.tvaplus.R

@Keep2
abstract class ConnectionFragmentDirections private constructor() {
    companion object {
        fun connectionFragmentAction(): Link = ActionOnlyNavDirections(R.id.actionToConnectionFragment)
    }
}
