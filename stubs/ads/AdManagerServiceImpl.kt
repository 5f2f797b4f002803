package ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.analytics.PropertiesProvider
import outline.PositionLabeler
import uj.commands.Executable

/**
 * Stand-in for the display-ad service (Google Ad Manager is not served here): it answers no ad,
 * so every ad slot it is handed stays hidden, label included.
 */
class AdManagerServiceImpl(
    private val executable: Executable,
    private val propertyProvider: PropertiesProvider?,
) : AdManagerService {

    override fun showAd(
        adContext: Map<String, String>,
        adUnit: String,
        adSize: List<String>,
        currentAdPosition: Int,
        itemCount: Int,
        advertisementPositionResolver: PositionLabeler,
        adLayout: FrameLayout,
        adTopTextView: TextView,
        context: Context,
    ) {
        adLayout.visibility = View.GONE
        adTopTextView.visibility = View.GONE
    }
}
