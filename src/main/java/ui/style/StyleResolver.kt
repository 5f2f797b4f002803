/*
 * Looks up card styles in the app config. A slug's entry in the site content style map is tried
 * first, then the source's entry in the source style map. Each entry yields a style name, which is
 * turned into a StyleDto from the global styles map. Null or blank inputs and unknown names give
 * null, so resolveStyle returns null only when both lookups fail.
 */
package ui.style

import com.sydarix.qub.common.media.dto.StyleDto
import app.config2.AppConfigSource
import app.json2.letIfNotBlank

class StyleResolver(
    val configService: AppConfigSource
) : StyleProvider {

    private fun findStyleByName(styleName: String?): StyleDto? =
        styleName?.letIfNotBlank { name ->
            configService.styles.stylesMap[name]?.let { StyleDto.fromMap(it) }
        }

    /**
     * Finds a style by slug, using the correct card position (first vs all).
     */
    private fun findStyleBySlug(slug: String?, isFirstCard: Boolean): StyleDto? =
        slug?.letIfNotBlank { it ->
            if (!configService.siteConfig.contentStylesMap.containsKey(it)) null
            else {
                val key = cardKeyFor(isFirstCard)
                // Example: for the first card, a slug that maps only allCardStyle to a name falls
                // back to that name. A slug mapping neither key gives null, and resolution then
                // moves on to the source.
                val cardStyleName = configService.siteConfig.contentStylesMap[it]?.get(key)
                    ?: if (key != ALL_CARD_STYLE) {
                        configService.siteConfig.contentStylesMap[it]?.get(ALL_CARD_STYLE)
                    } else null
                findStyleByName(cardStyleName)
            }
        }

    private fun findStyleBySource(source: String?): StyleDto? =
        source?.letIfNotBlank { name ->
            if (!configService.sourceStyles.sourceStylesMap.containsKey(name)) null
            else {
                // Sources have no first-card variant; only the allCardStyle entry is read.
                val cardStyleName = configService.sourceStyles.sourceStylesMap[name]?.get(ALL_CARD_STYLE)
                findStyleByName(cardStyleName)
            }
        }

    private fun cardKeyFor(isFirstCard: Boolean) =
        if (isFirstCard) FIRST_CARD_STYLE else ALL_CARD_STYLE

    override fun resolveStyle(slug: String?, source: String?, isFirstCard: Boolean): StyleDto? =
        findStyleBySlug(slug, isFirstCard) ?: findStyleBySource(source)

    companion object {
        private const val FIRST_CARD_STYLE = "firstCardStyle"
        private const val ALL_CARD_STYLE = "allCardStyle"
    }
}
