/*
 * Three fixed states, NOT_CONNECTED, WAS_ON or WAS_OFF, with no behaviour attached.
 */
package com.sydarix.qub.common.library

enum class DownloadOnlyState {
    NOT_CONNECTED,
    WAS_ON,
    WAS_OFF
}
