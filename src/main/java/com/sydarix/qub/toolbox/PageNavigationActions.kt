/*
 * Builds navigation directions to the page destination, carrying four optional strings. Each one
 * is put in the bundle under its own name, and a null value is stored as a null entry rather than
 * being left out.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sydarix.tvaplus.R

sealed class PageNavigationActions {

    data class ActionNavigationToPage(
        val slug: String?,
        val title: String?,
        val linkType: String?,
        val imageUrl: String?
    ) : NavDirections {
        override val actionId = R.id.actionNavigationToPage
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", slug)
                putString("title", title)
                putString("linkType", linkType)
                putString("imageUrl", imageUrl)
            }
    }

    companion object {
        /**
         * Every parameter defaults to null, so create(slug = "x") leaves title, linkType and
         * imageUrl null in the bundle.
         */
        fun create(slug: String? = null, title: String? = null, linkType: String? = null, imageUrl: String? = null): NavDirections =
            ActionNavigationToPage(slug, title, linkType, imageUrl)
    }
}
