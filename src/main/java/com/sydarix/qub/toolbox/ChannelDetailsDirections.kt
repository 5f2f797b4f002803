/*
 * Builds a navigation action that takes one channel slug to the channel-details destination. The
 * companion factory wraps the slug in ActionNavigationToChannelDetails, whose Bundle, equality and
 * hash all depend on that slug alone.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import annotations.Keep2
import androidx.navigation.NavDirections as Link
import com.sydarix.tvaplus.R

@Keep2
abstract class ChannelDetailsDirections private constructor() {
    companion object {
        fun channelDetailsAction(slug: String): Link = ActionNavigationToChannelDetails(slug)
    }

    class ActionNavigationToChannelDetails(
        private val slug: String
    ) : Link {
        override val actionId: Int = R.id.actionNavigationToChannelDetails

        /**
         * A new Bundle is built on each read, so editing a returned Bundle leaves the action
         * unchanged.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                return result
            }

        override fun hashCode(): Int {
            return slug.hashCode()
        }

        override fun toString(): String = "ActionNavigationToChannelDetails(slug=$slug)"

        /**
         * Two actions with the same slug are equal, which agrees with hashCode because it uses
         * only the slug.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionNavigationToChannelDetails) {
                return false
            }
            if (slug != other.slug) {
                return false
            }
            return true
        }
    }
}
