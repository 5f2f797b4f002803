package progressbar

import android.widget.ProgressBar
import androidx.core.view.isVisible

/** A card's progress bar shows only once some of its content was played. */
fun updateProgressVisibility(progressBar: ProgressBar, progress: Double) {
    progressBar.isVisible = progress > 0
}
