package com.sydarix.qub.common.media.dto

/**
 * The variants a source's logo is served in; the caption names the variant's file.
 */
enum class SourceImageFormat {
    BLACK,
    WHITE,
    CIRCLE,
    COLOR;

    fun caption(): String = name.lowercase()
}
