/*
 * Enumerates action kinds, each with a value matching its name.
 */
package com.sydarix.qub.common.media.dto

enum class ExceptionActionEnum(val value: String) {
    OK("OK"),
    RETRY("RETRY"),
    CUSTOM("CUSTOM"),
    NONE("NONE"),
}
