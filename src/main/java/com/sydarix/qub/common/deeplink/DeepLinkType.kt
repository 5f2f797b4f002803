/*
 * Enumerates six deep link kinds, from in-app navigation or playback to native, webview or Chrome
 * links.
 */
package com.sydarix.qub.common.deeplink

enum class DeepLinkType {
    NAVIGATE,
    PLAY,
    NAVIGATE_AND_PLAY,
    NATIVE_LINK,
    WEBVIEW,
    CHROME
}
