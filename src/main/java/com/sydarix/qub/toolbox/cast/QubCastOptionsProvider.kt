/*
 * Supplies the Cast receiver application id from the app configuration and logs each lookup.
 */
package com.sydarix.qub.toolbox.cast

import android.content.res.Resources
import com.sydarix.googlecast.CastOptionsProvider
import app.config2.AppConfigSource
import app.log.CrashlyticsLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QubCastOptionsProvider : CastOptionsProvider(), KoinComponent {
    /**
     * Both are injected lazily, so Koin must be started before the first id request.
     */
    private val configuration by inject<AppConfigSource>()
    private val logger by inject<CrashlyticsLogger>()
    override fun getReceiverApplicationId(resources: Resources): String {
        logger.log("Google cast getting receiver id in the config")
        return configuration.timeoutConfig.castReceiverAppId
    }
}
