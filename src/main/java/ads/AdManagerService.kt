package ads

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import outline.PositionLabeler

/** Draws a display ad of the given unit and sizes into an ad slot of a list. */
interface AdManagerService {
    fun showAd(
        adContext: Map<String, String>,
        adUnit: String,
        adSize: List<String>,
        currentAdPosition: Int,
        itemCount: Int,
        advertisementPositionResolver: PositionLabeler,
        adLayout: FrameLayout,
        adTopTextView: TextView,
        context: Context,
    )
}
