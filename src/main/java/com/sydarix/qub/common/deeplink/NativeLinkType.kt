package com.sydarix.qub.common.deeplink

/**
 * Defines Native Links
 */
enum class NativeLinkType {
    /**
     * Adding a constant breaks when expressions that list only these two.
     */
    CONNECT, REGISTER
}
