/*
 * Pairs each app constant with its string label, read through value.
 */
package com.sydarix.qub.common.analytics

enum class AnalyticsAppName(val value: String) {
    MUSIQUE("QUB Musique"),
    TELE("QUB Tele"),
    UNIVERSEL("QUB Universel"),
    VRAI("VRAI"),
    JDM("JDM"),
    JDQ("JDQ"),
    TVAN("TVANOUVELLES"),
    TVAS("TVASPORTS")
}
