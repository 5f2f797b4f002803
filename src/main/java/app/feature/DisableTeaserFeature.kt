package app.feature

import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Represent an [Feature], in other words, implements the [Feature] interface.
 * This is the supported feature for disableTeaser.
 * This will discover the configurations inside the key `disableTeaser`
 */
data class DisableTeaserFeature(private val typology: TypologyEnum) : BaseFeature(typology) {
    /**
     * This must match the configuration key `disableTeaser` character for character.
     */
    override fun featureName(): String = "disableTeaser"
}
