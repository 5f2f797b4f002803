/*
 * Sealed base for login statuses; its Status argument is accepted but stored in no property.
 */
package com.sydarix.qub.common.login

import androidx.annotation.Keep
import com.sydarix.qub.common.Status

@Keep
sealed class LoginStatus(status: Status) {

}
