/*
 * Lists the container kinds for a content list; ContentListDto parses them by name and falls back
 * to STANDARD.
 */
package com.sydarix.qub.common.media.dto.library

enum class ContentListTypeEnum(val value: String) {
    STANDARD("STANDARD"),
    HERO("HERO"),
    MOSAIC("MOSAIC"),
    STANDALONE("STANDALONE"),
    LINK("LINK"),
    LIST("LIST"),
    DYNAMIC_LIST("DYNAMIC_LIST"),
    MULTI_COLUMN("MULTI_COLUMN"),
    COMBO("COMBO")
}
