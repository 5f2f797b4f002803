/*
 * Exposes the sponsors title, read from the app config on each access and not cached.
 */
package app.sponsors

import androidx.lifecycle.ViewModel
import app.config2.AppConfigSource
import annotations.Keep2

@Keep2 class SponsorsViewModel(private val configService: AppConfigSource) : ViewModel() {

    val title get() =  configService.appConfig.sponsorsTitle
}
