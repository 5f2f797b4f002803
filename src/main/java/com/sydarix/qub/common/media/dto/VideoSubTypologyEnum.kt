/*
 * Lists video subtypes; each constant carries a value string identical to its own name, including
 * the UNKNOWN entry.
 */
package com.sydarix.qub.common.media.dto

enum class VideoSubTypologyEnum(val value: String) {
    PLAIN("PLAIN"),
    EPISODE("EPISODE"),
    TRAILER("TRAILER"),
    CLIP("CLIP"),
    EXCLUSIVE("EXCLUSIVE"),
    WEB_SERIES("WEB_SERIES"),
    CAPSULE("CAPSULE"),
    EXCLUSIVITY("EXCLUSIVITY"),
    MOVIE("MOVIE"),
    PERFORMANCE("PERFORMANCE"),
    DOCUMENTARY("DOCUMENTARY"),
    PREVIEW("PREVIEW"),
    UNKNOWN("UNKNOWN")
}
