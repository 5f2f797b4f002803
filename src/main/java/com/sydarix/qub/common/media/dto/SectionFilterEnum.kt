package com.sydarix.qub.common.media.dto

/**
 * A filter of the library section; value is the form saved in the preferences.
 */
enum class SectionFilterEnum(val value: String) {
    ALL("ALL"),
    INFO("INFO"),
    VIDEO("VIDEO"),
    RADIO("RADIO"),
    BOOK("BOOK"),
    DOWNLOADS("DOWNLOADS")
}
