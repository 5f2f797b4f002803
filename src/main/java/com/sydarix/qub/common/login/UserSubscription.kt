/*
 * Sealed base whose subclasses fix a subscription flag, which is read through isSubscribed().
 */
package com.sydarix.qub.common.login

import androidx.annotation.Keep

@Keep
sealed class UserSubscription(private val isSubscribed: Boolean) {

    fun isSubscribed() = isSubscribed
}
