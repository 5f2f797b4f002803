/*
 * Builds two lazily created parameter maps from the locale config: a web map flagged with the
 * platform name and a mobile map flagged with "mobile". Both also carry the theme, the
 * subscription form and, when set, the host.
 */
package app.ui2

import app.config2.AppConfigSource
import androidx.annotation.Keep as n_2

@n_2
class AnalyticsParams
    constructor(
        private val configService: AppConfigSource,
    ) {
        private val webParams: HashMap<String, String> by lazy {
            // Each lazy map starts from its own new map built by buildParams, so the platform flag
            // never appears in the mobile map.
            buildParams().apply {
                put(configService.localeConfig.platformName, "true")
            }
        }
        private val mobileParams: HashMap<String, String> by lazy {
            buildParams().apply {
                put("mobile", "true")
            }
        }

        private fun buildParams(): HashMap<String, String> =
            hashMapOf(
                "theme" to configService.localeConfig.theme,
                "subscription_form" to configService.localeConfig.subscriptionForm,
            ).apply {
                if (configService.localeConfig.host.isNotEmpty()) {
                    put("host", configService.localeConfig.host)
                }
            }
    }
