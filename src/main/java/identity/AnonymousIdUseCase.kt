/*
 * Returns one persistent anonymous identifier. The first call generates a random UUID and stores
 * it under ANONYMOUS_ID; later calls return the stored value.
 */
package identity

import preferences.PreferencesStore
import uj.commands.Executable
import java.util.UUID

class AnonymousIdUseCase(
    private val propertiesService: PreferencesStore
) : Executable {
    override fun execute(): String {
        var anonymousId = propertiesService.getOptionalString("ANONYMOUS_ID", null)
        if (anonymousId == null) {
            anonymousId = UUID.randomUUID().toString()
            propertiesService.putString("ANONYMOUS_ID", anonymousId)
        }
        return anonymousId
    }
}
