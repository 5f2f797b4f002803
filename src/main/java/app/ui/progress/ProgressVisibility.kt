package app.ui.progress

import android.view.View
import android.widget.ProgressBar

/**
 * Shows the bar only for a strictly positive progress, as the card progress views do; 0 (nothing
 * watched) and the -1 "no progress" marker hide it.
 */
fun ProgressBar.setVisible(progress: Int) {
    visibility = if (progress > 0) View.VISIBLE else View.GONE
}
