package app.widgets

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.sydarix.tvaplus.R

/**
 * Animates the bar's progress colour from the bar's background colour toward the primary colour,
 * as far as the share played ([progress] out of 100): a finished item ends in the primary colour.
 */
fun ProgressBar.animateColor(progress: Double) {
    val start = ContextCompat.getColor(context, R.color.progress_bar_background_color)
    val primary = ContextCompat.getColor(context, R.color.primary)
    val end = ArgbEvaluator().evaluate((progress / 100).coerceIn(0.0, 1.0).toFloat(), start, primary) as Int
    ValueAnimator.ofArgb(start, end).apply {
        addUpdateListener { progressTintList = ColorStateList.valueOf(it.animatedValue as Int) }
    }.start()
}

/** Shows the text in [highlightedColor] when [isHighlighted], else in [defaultColor]. */
fun TextView.setTextColorHighlighted(@ColorRes highlightedColor: Int, @ColorRes defaultColor: Int, isHighlighted: Boolean) {
    setTextColor(ContextCompat.getColor(context, if (isHighlighted) highlightedColor else defaultColor))
}
