/*
 * Carries the slug of a single story and converts it to and from a Bundle under the "slug" key.
 */
package com.sydarix.qub.toolbox.telneVex

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstantStoryFragmentArgs(
    val slug: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when slug is null.
        result.putString("slug", this.slug)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstantStoryFragmentArgs {
            bundle.setClassLoader(InstantStoryFragmentArgs::class.java.classLoader)
            val slug: String?
            if (bundle.containsKey("slug")) {
                slug = bundle.getString("slug")
            } else {
                slug = null
            }
            return InstantStoryFragmentArgs(slug)
        }
    }
}
