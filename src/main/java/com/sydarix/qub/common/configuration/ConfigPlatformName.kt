/*
 * Enumerates the two platform names: the Android app and the Android TV app.
 */
package com.sydarix.qub.common.configuration

enum class ConfigPlatformName {
    ANDROIDAPP,
    ANDROIDTVAPP
}
