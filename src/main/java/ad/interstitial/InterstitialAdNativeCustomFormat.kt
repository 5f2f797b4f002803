/*
 * Holds the raw image and text fields read from one custom-format ad.
 */
package ad.interstitial

import android.graphics.drawable.Drawable
import androidx.annotation.Keep as n_2

@n_2
data class InterstitialAdNativeCustomFormat(
    val drawable: Drawable?,
    val text: String?,
    val textColor: String?,
    val textGradient: String?
)
