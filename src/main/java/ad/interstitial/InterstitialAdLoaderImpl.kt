/*
 * Keeps the coroutine scope handed over through setCoroutineScope and exposes its ad stream only
 * as a read-only SharedFlow, so collectors can observe ads but cannot emit them.
 */
package ad.interstitial

import android.content.Context
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import app.config2.AppConfigSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.annotation.Keep as n_2

@n_2
class InterstitialAdLoaderImpl(
    private val context: Context,
    private val configService: AppConfigSource
) : AdLoader {
    /**
     * Stays null until setCoroutineScope is called.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Built with no replay and no extra buffer, so a collector sees only ads emitted after it
     * subscribes, and an emit with no subscribers is dropped.
     */
    private val nativeAdChannel: MutableSharedFlow<NativeCustomFormatAd> = MutableSharedFlow()

    override fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    override fun observeAd(): SharedFlow<NativeCustomFormatAd> =
        nativeAdChannel.asSharedFlow()
}
