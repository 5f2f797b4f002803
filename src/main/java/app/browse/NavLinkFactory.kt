/*
 * Builds navigation directions from an optional slug, title, link type and image URL by delegating
 * to PageNavigationActions.create, with every argument defaulting to null.
 */
package app.browse

import androidx.navigation.NavDirections as Link
import com.sydarix.qub.toolbox.PageNavigationActions

abstract class NavLinkFactory {

    companion object {
        fun createLink(slug: String? = null, title: String? = null, linkType: String? = null, imageUrl: String?= null): Link {
            return PageNavigationActions.create(slug, title, linkType, imageUrl)
        }
    }
}
