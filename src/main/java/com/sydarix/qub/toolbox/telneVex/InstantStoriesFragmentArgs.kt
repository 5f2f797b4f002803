/*
 * Builds the instant stories arguments from a navigation Bundle, so the fragment can read the
 * selected slug and the slug list.
 */
package com.sydarix.qub.toolbox.telneVex

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstantStoriesFragmentArgs(
        val selectedInstantStorySlug: String?,
        val instantStoriesSlugList: Array<String>? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): InstantStoriesFragmentArgs {
            // The class loader is set before any values are read from the bundle.
            bundle.setClassLoader(InstantStoriesFragmentArgs::class.java.classLoader)
            val selectedSlug: String?
            selectedSlug = if (bundle.containsKey("selectedTelneVexSlug")) {
                bundle.getString("selectedTelneVexSlug")
            } else {
                null
            }

            val slugList: Array<String>?
            slugList = if (bundle.containsKey("instantStoriesSlugList")) {
                bundle.getStringArray("instantStoriesSlugList")
            } else {
                null
            }

            return InstantStoriesFragmentArgs(selectedSlug, slugList)
        }
    }
}
