/*
 * Static helpers that build NavDirections for a slug. Each helper delegates to MainNavDirections,
 * and the titled variant also passes a title to channelDetails.
 */
package ott.page

import androidx.navigation.NavDirections
import annotations.Keep2
import app.core.MainNavDirections

@Keep2
abstract class PageNavigation {
  companion object {
    fun toPageWithTitle(slug: String, title: String): NavDirections {
      return MainNavDirections.channelDetails(slug, title)
    }

    fun toPage(slug: String): NavDirections {
      return MainNavDirections.ottPage(slug)
    }

    fun toPreview(slug: String): NavDirections {
      return MainNavDirections.videoParent(slug)
    }
  }
}
