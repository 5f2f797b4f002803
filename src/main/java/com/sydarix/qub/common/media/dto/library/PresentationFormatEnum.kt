/*
 * Lists the display formats; ratio names start with an underscore, while their values read like
 * 16x9.
 */
package com.sydarix.qub.common.media.dto.library

enum class PresentationFormatEnum(val value: String) {
    HERO("HERO"),
    MULTI("MULTI"),
    _1X1("1x1"),
    _2X3("2x3"),
    _4X3("4x3"),
    _16X9("16x9")
}
