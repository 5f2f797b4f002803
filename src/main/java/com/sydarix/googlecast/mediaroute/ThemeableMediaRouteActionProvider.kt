/*
 * Action provider whose route buttons are ColorableMediaRouteButtons, each tinted with
 * cast_connected_button_color from the provider's context.
 */
package com.sydarix.googlecast.mediaroute

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton
import com.sydarix.tvaplus.R

class ThemeableMediaRouteActionProvider(ctx: Context) : MediaRouteActionProvider(ctx) {
    override fun onCreateMediaRouteButton(): MediaRouteButton {
        val btn = ColorableMediaRouteButton(context)
        // Tint the indicator with the connected colour.
        applyConnectedColor(btn)
        return btn;
    }

    /**
     * Accepts null; the tint only takes effect if the button loaded an indicator drawable.
     */
    private fun applyConnectedColor(button: ColorableMediaRouteButton?) {
        button?.setIndicatorTint(ContextCompat.getColor(context, R.color.cast_connected_button_color))
    }
}
