package app.feature

import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Represent an [Feature], in other words, implements the [Feature] interface.
 * This is the supported feature for more menu.
 * This will discover the configurations inside the key `moreMenu`
 */
data class MoreMenuFeature(private val typology: TypologyEnum) : BaseFeature(typology) {
    /**
     * The returned name is the configuration key `moreMenu`.
     */
    override fun featureName(): String = "moreMenu"
}
