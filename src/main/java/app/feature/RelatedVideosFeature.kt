package app.feature

import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Represent an [Feature], in other words, implements the [Feature] interface.
 * This is the supported feature for related videos.
 * This will discover the configurations inside the key `relatedVideos`
 */
data class RelatedVideosFeature(private val typology: TypologyEnum) : BaseFeature(typology) {
    /**
     * The lookup uses this as the configuration key, so spelling matters.
     */
    override fun featureName(): String = "relatedVideos"
}
