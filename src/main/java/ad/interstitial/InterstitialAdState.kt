package ad.interstitial

import android.graphics.drawable.Drawable
import androidx.annotation.Keep as n_2

/**
 * Describes the representation of different available UI states of the interstitial ad.
 * */
@n_2
sealed class InterstitialAdState {
    @n_2
    object Hidden : InterstitialAdState()

    @n_2
    object Loading : InterstitialAdState()

    /**
     * Gradient holds three colours, from fully transparent to opaque.
     */
    @n_2
    data class Success(
        val drawable: Drawable?,
        val textMsg: String?,
        val textColor: String?,
        val gradientsHexList: List<Int>
    ) : InterstitialAdState()
}
