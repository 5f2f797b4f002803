/*
 * Maps three event kinds to the lower-case strings held in value.
 */
package com.sydarix.qub.common.analytics

enum class EventType(val value: String) {
    SCREEN("screen"),
    ACTION("action"),
    TRACK("track")
}
