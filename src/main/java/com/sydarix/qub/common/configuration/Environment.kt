/*
 * Enumerates the MOCK, DEV and PROD environments; the empty companion allows extension functions
 * on Environment.Companion.
 */
package com.sydarix.qub.common.configuration

enum class Environment {
    MOCK,
    DEV,
    PROD;

    companion object
}
