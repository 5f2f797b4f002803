/*
 * Resolves an optional card style from a slug, a source name and whether the card comes first.
 */
package ui.style

import com.sydarix.qub.common.media.dto.StyleDto

interface StyleProvider {
    fun resolveStyle(slug: String?, source: String?, isFirstCard: Boolean): StyleDto?
}
