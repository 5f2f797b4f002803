package app.feature

import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Represent an [Feature], in other words, implements the [Feature] interface.
 * This is the supported feature from season.
 * This will discover the configurations inside the key `contentFromSeason`
 * Remember, this is different than [DirectPageFeature]
 */
data class ContentFromSeasonFeature(private val typology: TypologyEnum) : BaseFeature(typology) {
    /**
     * This is the configuration key, and unlike DirectPageFeature the pair's first element is the
     * typology.
     */
    override fun featureName(): String = "contentFromSeason"
}
