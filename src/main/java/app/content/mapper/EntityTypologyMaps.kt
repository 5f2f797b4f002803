/*
 * Converts an EntityTypology to TypologyEnum by matching its toString() text, returning UNKNOWN
 * when no constant matches.
 */
package app.content.mapper

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.qub.common.media.dto.TypologyEnum

@Suppress("unused")
fun EntityTypology.toTypologyEnum(): TypologyEnum =
    try {
        TypologyEnum.valueOf(toString())
    } catch (e: Exception) {
        TypologyEnum.UNKNOWN
    }
