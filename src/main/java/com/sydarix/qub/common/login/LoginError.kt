/*
 * Three login failure reasons, kept by @Keep so their names survive code shrinking.
 */
package com.sydarix.qub.common.login

import androidx.annotation.Keep

@Keep
enum class LoginError {
    INVALID_CREDENTIALS,
    SESSION_EXPIRED,
    NOT_AUTHORIZED_SUBSCRIPTION,
}
