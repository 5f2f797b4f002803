/*
 * Three update levels: forced, suggested, or no update needed.
 */
package com.sydarix.qub.common.version.dto

enum class AppUpdateState {
    FORCE, SUGGESTED, NONE
}
