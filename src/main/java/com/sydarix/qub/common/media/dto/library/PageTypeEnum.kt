/*
 * Lists the page kinds, each holding a value string equal to its name.
 */
package com.sydarix.qub.common.media.dto.library

enum class PageTypeEnum(val value: String) {
    HOMEPAGE("HOMEPAGE"),
    SEARCH_SUGGESTIONS("SEARCH_SUGGESTIONS"),
    LATEST_VIDEOS("LATEST_VIDEOS")
}
