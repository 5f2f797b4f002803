/*
 * Builds the navigation directions to the instant stories screen. The selected story slug and the
 * slug list are packed into a Bundle and sent under the action's id.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sydarix.tvaplus.R

abstract class InstantStoriesDirections constructor() {

    companion object Companion {
        fun actionToInstantStories(
            selectedInstantStorySlug: String?,
            instantStoriesSlugList: Array<String>?
        ): NavDirections = ActionNavigationToInstantStories(
            selectedInstantStorySlug,
            instantStoriesSlugList
        )
    }

    data class ActionNavigationToInstantStories(
        val selectedInstantStorySlug: String?,
        val instantStoriesSlugList: Array<String>?
    ) : NavDirections {
        /**
         * A fresh Bundle is built on every read; a null slug or a null list is stored as a null
         * entry.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The destination must read the selected slug under this key, not under the
                // property name.
                this.putString("selectedTelneVexSlug", this@ActionNavigationToInstantStories.selectedInstantStorySlug)
                this.putStringArray("instantStoriesSlugList", this@ActionNavigationToInstantStories.instantStoriesSlugList)
            }

        override val actionId: Int = R.id.actionNavigationToInstantStories
    }
}
