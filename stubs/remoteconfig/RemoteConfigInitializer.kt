// Stand-in: the remote configuration service (Firebase Remote Config) is not served here; no remote values are fetched.
package remoteconfig

/** Sets up the remote configuration and hands it on; without the service it is empty, so every value is the app's own default. */
class RemoteConfigInitializer {
    fun getRemoteConfig(): Map<String, String> = emptyMap()
}
