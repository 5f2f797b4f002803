package app.feature

import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Represent a supported Feature.
 * This is the supported feature for pauseAds.
 * This will discover the configurations inside the key `pauseAds`
 */
data class PauseAdsFeature(private val typology: TypologyEnum) : BaseFeature(typology) {
    /**
     * This must match the configuration key `pauseAds` exactly.
     */
    override fun featureName(): String = "pauseAds"
}
