/*
 * Exposes a fixed string map as settings through SettingsSource, with one default entry.
 */
package ads

import outline.SettingsSource
import annotations.Keep2

@Keep2
data class CustomAdsParameters(
    private val customParams: Map<String, String> = mapOf("pp" to "tvar"),
) : SettingsSource {
    override fun getSettings(): Map<String, String> = customParams
}
