package ad.interstitial

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Loads interstitial ad
 */
interface AdLoader {
    /**
     * Sets the [CoroutineScope] used by the loader.
     * */
    fun setCoroutineScope(coroutineScope: CoroutineScope)

    /**
     * Observes loaded ads.
     * */
    fun observeAd(): SharedFlow<NativeCustomFormatAd>
}
