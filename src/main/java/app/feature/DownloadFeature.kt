package app.feature

import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Represent an [Feature], in other words, implements the [Feature] interface.
 * This is the supported feature for download.
 * This will discover the configurations inside the key `download`
 */
data class DownloadFeature(private val typology: TypologyEnum) : BaseFeature(typology) {
    /**
     * The returned name is the configuration key `download`.
     */
    override fun featureName(): String = "download"
}
