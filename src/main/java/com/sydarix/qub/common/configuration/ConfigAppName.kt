/*
 * Enumerates the nine app names that configuration values are keyed by.
 */
package com.sydarix.qub.common.configuration

enum class ConfigAppName {
    MUSIQUE, TELE, UNIVERSEL, VRAI, JDM, JDQ, TVAN, TVAS, TVAPLUS
}
