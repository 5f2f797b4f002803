package app.feature

import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Represent an [Feature], in other words, implements the [Feature] interface.
 * This is the supported feature for library.
 * This will discover the configurations inside the key `library`
 */
data class LibraryFeature(private val typology: TypologyEnum) : BaseFeature(typology) {
    /**
     * The returned name is the configuration key `library`.
     */
    override fun featureName(): String = "library"
}
