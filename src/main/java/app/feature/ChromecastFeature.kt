package app.feature

import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Represent an [Feature], in other words, implements the [Feature] interface.
 * This is the supported feature for the chromecast.
 * This will discover the configurations inside the key `chromecast`
 */
data class ChromecastFeature(private val typology: TypologyEnum) : BaseFeature(typology) {
    /**
     * This string is the configuration key, so it must match exactly.
     */
    override fun featureName(): String = "chromecast"
}
