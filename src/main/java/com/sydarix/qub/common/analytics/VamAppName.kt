/*
 * Shares constant names with AnalyticsAppName except VRAI, but TELE maps to "TVAPLUS".
 */
package com.sydarix.qub.common.analytics

enum class VamAppName(val value: String) {
    TELE("TVAPLUS"),
    UNIVERSEL("QUBUNIVERSEL"),
    MUSIQUE("QUBMUSIQUE"),
    JDM("JDM"),
    JDQ("JDQ"),
    TVAN("TVANOUVELLES"),
    TVAS("TVASPORTS")
}
