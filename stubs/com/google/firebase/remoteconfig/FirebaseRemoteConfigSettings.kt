// Stand-in: Firebase Remote Config's settings (firebase-config is not served here); its builder builds them, with no setting of its own.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
