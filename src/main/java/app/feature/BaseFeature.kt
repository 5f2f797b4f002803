package app.feature

import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * @param typology is the catalog resource key.
 */
sealed class BaseFeature(private val typology: TypologyEnum): Feature {
    /**
     * Narrows the return type to TypologyEnum while still overriding Feature.toPair.
     */
    override fun toPair(): Pair<TypologyEnum, String> {
        return Pair(typology, featureName())
    }
}
