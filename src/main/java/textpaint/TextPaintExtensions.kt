package textpaint

import android.text.TextPaint
import kotlin.math.roundToInt

object TextPaintExtensions {

    /**
     * Sets the paint's alpha from a fraction, clamped to 0..1 (0.5 gives 128); NaN, an unspecified
     * alpha, leaves the paint's own alpha.
     */
    fun setAlpha(textPaint: TextPaint, alpha: Float) {
        if (!alpha.isNaN()) {
            textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }
    }
}
