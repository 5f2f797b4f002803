/*
 * Clips its ConstraintLayout children to a rounded rectangle that matches the view's current size,
 * and places the pivot point at a fraction of that size. The constructor reads two pivot ratios
 * from styled attributes and the corner radius from a dimension resource. onSizeChanged then moves
 * the pivot and rebuilds the path, and draw clips to that path for the whole drawing pass.
 */
package com.sydarix.pfu.tvessentials.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.sydarix.tvaplus.R

import ui.styles.StyleAttrs

class RoundedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object

    private var cornerRadius: Float
    private val pivotXRatio: Float
    private val pivotYRatio: Float
    private val rect by lazy { RectF().apply { left = .0f; top = .0f } }
    private val path by lazy { Path() }

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, StyleAttrs.seekBarAttrs, 0, 0
        )
        // Indices 0 and 1 of the array hold the pivot ratios, and each falls back to 0.5 (the
        // centre) when the attribute is absent.
        pivotXRatio = array.getFloat(0, 0.5f)
        pivotYRatio = array.getFloat(1, 0.5f)
        array.recycle()
        cornerRadius = resources.getDimensionPixelSize(R.dimen.carousel_item_corner_radius).toFloat()
    }

    private fun updatePath() {
        rect.right = width.toFloat()
        rect.bottom = height.toFloat()
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        // Saving first lets restoreToCount drop the clip after drawing, so it does not affect
        // later drawing on the same canvas.
        val count = canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(count)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh).also {
            // For example, a 400x300 view with both ratios at 0.5 gets the pivot (200, 150).
            setPivotX(w.toFloat() * pivotXRatio)
            setPivotY(h.toFloat() * pivotYRatio)
        }
        // draw clips to whatever path this call built most recently.
        updatePath()
    }
}
