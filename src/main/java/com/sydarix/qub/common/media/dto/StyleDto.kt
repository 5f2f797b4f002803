package com.sydarix.qub.common.media.dto

/**
 * A card style from the remote configuration's styles, as a name-to-value map. A style that does
 * not turn the card two source icon on leaves it hidden.
 */
data class StyleDto(val isCard2SourceVisible: Boolean = false) {
    companion object {
        fun fromMap(map: Map<String, *>): StyleDto =
            StyleDto(isCard2SourceVisible = map["isCard2SourceVisible"]?.toString() == "true")
    }
}
