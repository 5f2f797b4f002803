package com.sydarix.qub.common

/**
 * Outcome of a [CommonResult]: NONE when nothing was fetched.
 */
enum class Status {
    SUCCESS,
    ERROR,
    NONE
}
