/*
 * Builds the navigation action that opens a custom page: create packs slug, title and customId
 * into a private NavDirections implementation, whose arguments getter copies them into a new
 * Bundle on every read.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import annotations.Keep
import com.sydarix.tvaplus.R
import androidx.navigation.NavDirections as Link

@Keep
abstract class CustomPageNavigationActions {

    private data class ActionNavigationToCustomPage(
        private val slug: String,
        private val title: String,
        private val customId: String?
    ) : Link {

        override val actionId = R.id.actionNavigationToCustomPage

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", slug)
                putString("title", title)
                // customId may be null, and putString then stores a null value under this key
                // rather than leaving the key out.
                putString("customId", customId)
            }
    }

    companion object factory {
        fun create(
            slug: String,
            title: String,
            customId: String?
        ): Link {
            return ActionNavigationToCustomPage(
                slug = slug,
                title = title,
                customId = customId,
            )
        }
    }

}
