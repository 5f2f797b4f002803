// Stand-in: the remote configuration service (Firebase Remote Config) is not served here; no refresh ever arrives.
package remoteconfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Holds the remote configuration; refreshFlow tells the splash whether a refreshed configuration invalidates the image cache, and without the service no refresh comes. */
class RemoteConfigHolder(private val remoteConfig: Map<String, String>) {
    val refreshFlow: Flow<Boolean> = emptyFlow()
}
