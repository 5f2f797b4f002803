/*
 * Exposes the configured advent calendar URL, reread from the config source on each access.
 */
package app.config

import androidx.lifecycle.ViewModel
import app.config2.AppConfigSource

class ConfigViewModel(private val configService: AppConfigSource) :
    ViewModel() {

    val configValue: String
        get() = configService.appConfig.adventCalendarUrl
}
