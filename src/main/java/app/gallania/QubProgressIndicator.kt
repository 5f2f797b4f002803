/*
 * Shows a determinate linear progress bar driven by a whole-number percentage, drawn over a
 * semi-transparent track.
 */
package app.gallania

import androidx.annotation.ColorRes
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.sydarix.tvaplus.R

@Composable
fun QubProgressIndicator(
    progress: Int,
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int = R.color.primary,
    backgroundAlpha: Float = 0.3f
) {
    // The percentage is divided by 100f, so 45 becomes 0.45. The track colour keeps its RGB
    // values, but its alpha is replaced by backgroundAlpha.
    LinearProgressIndicator(
        progress = progress / 100f,
        modifier = modifier,
        color = colorResource(colorRes),
        trackColor = colorResource(R.color.progress_bar_background_color).copy(alpha = backgroundAlpha),
    )
}
