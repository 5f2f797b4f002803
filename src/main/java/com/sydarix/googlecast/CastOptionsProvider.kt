/*
 * Supplies the Cast framework with a receiver application id read from resources, plus media
 * settings. Both the media notification and the expanded controller open
 * CastExpandedControllerActivity. getCastOptions builds the notification options first, nests them
 * in the media options, then wraps those in the final CastOptions.
 */
package com.sydarix.googlecast

import android.content.Context
import android.content.res.Resources
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.sydarix.tvaplus.R

open class CastOptionsProvider : OptionsProvider {
    /**
     * Open so that a subclass can return a different id; a blank result falls back to the default
     * media receiver.
     */
    open fun getReceiverApplicationId(resources: Resources): String = resources.getString(R.string.receiver_application_id)

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
                .setTargetActivityClassName(CastExpandedControllerActivity::class.java.name)
                .build()
        val mediaOptions = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(CastExpandedControllerActivity::class.java.name)
                .build()

        return CastOptions.Builder()
                .setCastMediaOptions(mediaOptions)
                .setReceiverApplicationId(
                        if (getReceiverApplicationId(context.resources).isNotBlank())
                            getReceiverApplicationId(context.resources)
                        else
                            CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .build()
    }

    /**
     * Null means no additional session providers are supplied.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? = null
}
