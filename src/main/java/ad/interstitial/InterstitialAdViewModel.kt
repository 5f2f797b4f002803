/*
 * Collects ads from the loader and turns each one's image, text, text colour and gradient fields
 * into a Success UI state. That state is held for the configured display time and then replaced by
 * Hidden. Each shown ad updates a per-day display counter and the last display time in
 * preferences. The init block passes viewModelScope to the loader before collecting, so both are
 * tied to this view model's lifetime.
 */
package ad.interstitial

import android.graphics.Color
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.AppConfigSource
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.sydarix.qub.toolbox.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import preferences.PreferencesStore
import androidx.annotation.Keep as n_2
import kotlin.math.max

/**
 * Shows loaded interstitial ads and records how often they are displayed.
 * */
@n_2
class InterstitialAdViewModel(
    private val configService: AppConfigSource,
    private val propertiesService: PreferencesStore,
    private val loadInterstitialAdService: AdLoader
) : BaseViewModel() {
    /**
     * Stays Loading until the first ad with a valid gradient arrives.
     */
    private val uiState: MutableLiveData<InterstitialAdState> = MutableLiveData(InterstitialAdState.Loading)
    private var imageKey = ""
    private var textKey = ""
    private var textColorKey = ""
    private var textGradientKey = ""
    private var nativeAd: NativeCustomFormatAd? = null

    init {
        loadInterstitialAdService.setCoroutineScope(viewModelScope)
        observeInterstitialAdLoader()
    }

    /**
     * Returns the number of time ad has been displayed today.
     * */
    private fun getDailyDisplayCount(): Int =
        propertiesService.getInt(INTERSTITIAL_AD_DAILY_DISPLAY_NUMBER_OF_TIME, 0) ?: 0

    /**
     * Returns the time of last ad displayed, from 1970-jan-1.
     * */
    private fun getLastDisplayTimeMillis(): Long = propertiesService.getLong(
        INTERSTITIAL_AD_LAST_DISPLAY_TIME_MILLIS,
        0L
    ) ?: 0L

    private fun observeInterstitialAdLoader() {
        viewModelScope.launch {
            // Ads are handled one at a time, and the delay below runs inside this block, so the
            // next ad waits until the current one has been hidden.
            loadInterstitialAdService.observeAd().collect { ad ->
                nativeAd = ad

                val content = InterstitialAdNativeCustomFormat(
                    drawable = ad.getImage(imageKey)?.drawable,
                    text = ad.getText(textKey)?.toString(),
                    textColor = ad.getText(textColorKey)?.toString(),
                    textGradient = ad.getText(textGradientKey)?.toString()
                )

                // Keeps the last six hex digits (RGB) of the gradient color
                val endColor = content.textGradient
                    ?.run {
                        // For example, "#80AABBCC" becomes "AABBCC". A string shorter than six
                        // characters is kept whole.
                        substring(max(0, length - 6))
                    }

                // A null gradient becomes the text "#00null", which parseColor rejects. The alpha
                // prefixes 00, CC and FF fade the same RGB from transparent to opaque.
                val startGradient = "#00" + endColor
                val middleGradient = "#CC" + endColor
                val endGradient = "#FF" + endColor

                val (colorStart, colorMiddle, colorEnd) = try {
                    listOf(startGradient, middleGradient, endGradient).map { Color.parseColor(it) }
                } catch (e: IllegalArgumentException) {
                    // An ad whose gradient is missing or not a valid colour is not shown.
                    return@collect
                }

                uiState.value = (
                    InterstitialAdState.Success(
                        drawable = content.drawable,
                        textMsg = content.text,
                        textColor = content.textColor,
                        gradientsHexList = listOf(
                            colorStart,
                            colorMiddle,
                            colorEnd
                        )
                    )
                )

                // Runs only after a Success state is set, so ads skipped for a bad gradient are
                // not counted.
                recordDisplay()
                delay(configService.appStyles.interstitialAdDisplayTimeInMs.toLong())
                uiState.value = InterstitialAdState.Hidden
            }
        }
    }

    private fun recordDisplay() {
        val lastDisplayTimeMillis = getLastDisplayTimeMillis()
        // A stored 0, meaning never shown, is not today, so the count restarts.
        val isDisplayedToday = DateUtils.isToday(lastDisplayTimeMillis)
        // For example, two displays already today give 3, while a last display yesterday gives 1.
        val dailyDisplayCountTo =
            if (isDisplayedToday) {
                (getDailyDisplayCount() + 1)
            } else {
                1
            }
        propertiesService.putInt(INTERSTITIAL_AD_DAILY_DISPLAY_NUMBER_OF_TIME, dailyDisplayCountTo)
        // The timestamp is written after the count, so the next call compares against this
        // display.
        propertiesService.putLong(
            INTERSTITIAL_AD_LAST_DISPLAY_TIME_MILLIS,
            System.currentTimeMillis()
        )
    }

    companion object {
        private const val INTERSTITIAL_AD_DAILY_DISPLAY_NUMBER_OF_TIME = "INTERSTITIAL_AD_DAILY_DISPLAY_NUMBER_OF_TIME"
        private const val INTERSTITIAL_AD_LAST_DISPLAY_TIME_MILLIS = "INTERSTITIAL_AD_LAST_DISPLAY_TIME_MILLIS"
    }
}
