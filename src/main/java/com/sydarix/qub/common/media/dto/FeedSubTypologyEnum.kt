/*
 * Lists feed sub-typologies; each value equals its constant name, so writing value and parsing by
 * name agree.
 */
package com.sydarix.qub.common.media.dto

enum class FeedSubTypologyEnum(val value : String) {
    SOURCE("SOURCE"),
    PRIMARY_CATEGORY("PRIMARY_CATEGORY"),
    SECONDARY_CATEGORY("SECONDARY_CATEGORY"),
    PERSONALIZED("PERSONALIZED"),
    STANDARD("STANDARD"),
    REGIONALIZED("REGIONALIZED"),
    UNKNOWN("UNKNOWN")
}
