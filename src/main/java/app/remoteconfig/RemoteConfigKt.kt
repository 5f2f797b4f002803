/*
 * Provides Remote Config access: getRemoteConfig on a_2 returns the default FirebaseRemoteConfig
 * instance.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.Firebase as a_2

fun a_2.getRemoteConfig(): FirebaseRemoteConfig {
    return FirebaseRemoteConfig.getInstance()
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    // The block configures the fresh builder before build runs, so every setting it makes is in
    // the result.
    init(builder)
    return builder.build()
}
