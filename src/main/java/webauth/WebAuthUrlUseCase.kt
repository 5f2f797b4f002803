package webauth

import app.config2.AppConfigSource

/**
 * The address the sign-in screen shows (as text and as a QR code) where the user enters the
 * activation code: the Connect configuration's Android TV URL.
 */
class WebAuthUrlUseCase(private val configService: AppConfigSource) {
    fun execute(): String = configService.localeConfig.urlAndroidTV
}
