/*
 * Groups connection settings into one value: endpoints and URLs for authorization, tokens,
 * registration, disconnection and profile deletion; client and guest credentials; TV URLs; query
 * parameter names; and incentive-connection screen settings. Every field is nullable and defaults
 * to null. An instance built from partial data therefore leaves the missing settings null, and
 * each reader must handle that.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

@Keep
data class ConnectConfig(
    val authEndpoint: String? = null,
    val callback: String? = null,
    val clientId: String? = null,
    val clientSecret: String? = null,
    val disconnectCallback: String? = null,
    val disconnectEndpoint: String? = null,
    val disconnectUrl: String? = null,
    val deleteProfileEndpoint: String? = null,
    val guestClientId: String? = null,
    val guestClientSecret: String? = null,
    val guestTokenUrl: String? = null,
    val tokenEndpoint: String? = null,
    val url: String? = null,
    val urlAndroidTV: String? = null,
    val urlAmazonTV: String? = null,
    val registerEndpoint: String? = null,
    val theme: String? = null,
    val host: String? = null,
    val subscriptionForm: String? = null,
    val nativeWebviewQueryParam: String? = null,
    val logoutQueryParam: String? = null,
    val offlineDisconnectionDelayDays: Int? = null,
    val incentiveConnectionEnabled: Boolean? = null,
    val incentiveConnectionNumberOfScreens: Int? = null,
    val incentiveConnectionTitle: String? = null,
    val incentiveConnectionMessages: List<String>? = null,
    val incentiveConnectionTimingMs: Long? = null
)
