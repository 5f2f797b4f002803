/*
 * Builds a navigation action that carries a story slug and an optional bypassEmbargo string to the
 * story destination. The companion factory fills in null when bypassEmbargo is omitted.
 * ActionNavigationToStory exposes both values as Bundle arguments, and its equality and hash cover
 * both values.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import annotations.Keep2
import androidx.navigation.NavDirections as Link
import com.sydarix.tvaplus.R

@Keep2
abstract class StoryDirections private constructor() {
    companion object {
        /**
         * Calling it with a slug only yields an action whose Bundle holds null under
         * "bypassEmbargo".
         */
        fun storyAction(storySlug: String, bypassEmbargo: String? = null): Link = ActionNavigationToStory(storySlug, bypassEmbargo)
    }

    class ActionNavigationToStory(
        private val storySlug: String,
        private val bypassEmbargo: String?
    ) : Link {
        override val actionId: Int = R.id.actionNavigationToStory

        /**
         * A new Bundle is built on each read. The key is written even when bypassEmbargo is null.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("storySlug", this.storySlug)
                result.putString("bypassEmbargo", this.bypassEmbargo)
                return result
            }

        /**
         * A null bypassEmbargo counts as 0, so storySlug alone sets the hash in that case.
         */
        override fun hashCode(): Int {
            var result = storySlug.hashCode()
            result = 31 * result + (bypassEmbargo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionNavigationToStory(storySlug=$storySlug, bypassEmbargo=$bypassEmbargo)"

        /**
         * Two actions with null bypassEmbargo and the same slug are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionNavigationToStory) {
                return false
            }
            if (storySlug != other.storySlug) {
                return false
            }
            if (bypassEmbargo != other.bypassEmbargo) {
                return false
            }
            return true
        }
    }
}
