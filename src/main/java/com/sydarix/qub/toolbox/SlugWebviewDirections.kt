/*
 * Builds a navigation action that carries a slug and a title to the slug webview destination. The
 * companion factory requires both strings as non-null. ActionNavigationToSlugWebview packs them
 * into a Bundle under "slug" and "title" and bases equality and hashing on the pair.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import annotations.Keep2
import androidx.navigation.NavDirections as Link
import com.sydarix.tvaplus.R

@Keep2
abstract class SlugWebviewDirections private constructor() {
    companion object {
        fun slugWebviewAction(slug: String, title: String): Link = ActionNavigationToSlugWebview(slug, title)
    }

    class ActionNavigationToSlugWebview(
        private val slug: String,
        private val title: String
    ) : Link {
        override val actionId: Int = R.id.actionNavigationToSlugWebview

        /**
         * A new Bundle is built on each read, so callers cannot change the action through it.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                result.putString("title", this.title)
                return result
            }

        /**
         * Computes 31 times the slug's hash plus the title's hash. Because of this, swapping the
         * slug and title usually changes the result, which matches equals comparing each field
         * separately.
         */
        override fun hashCode(): Int {
            var result = slug.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String = "ActionNavigationToSlugWebview(slug=$slug, title=$title)"

        /**
         * Both fields must match for two actions to be equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionNavigationToSlugWebview) {
                return false
            }
            if (slug != other.slug) {
                return false
            }
            if (title != other.title) {
                return false
            }
            return true
        }
    }
}
