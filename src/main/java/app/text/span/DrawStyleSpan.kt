/*
 * Text span that applies a Compose DrawStyle to the Android TextPaint drawing the spanned
 * characters. Fill switches the paint to solid fill, while Stroke sets stroke style with its
 * width, miter, join, cap and path effect, converting Compose values to their Paint equivalents
 * through the two private mappers.
 */
package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {

    /**
     * StrokeCap is not an enum, so the when needs an else; any value other than the three known
     * ones maps to BUTT, as unknown joins map to MITER below.
     */
    private fun toStrokeCap(cap: StrokeCap): Paint.Cap {
        return when (cap) {
            StrokeCap.Butt -> Paint.Cap.BUTT
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    private fun toStrokeJoin(join: StrokeJoin): Paint.Join {
        return when (join) {
            StrokeJoin.Miter -> Paint.Join.MITER
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }

    /**
     * A null paint is ignored, and a DrawStyle that is neither Fill nor a Stroke leaves the paint
     * unchanged.
     */
    override fun updateDrawState(paint: TextPaint?) {
        paint?.apply {
            when (val style = drawStyle) {
                // Only the style is reset, so stroke width, join, cap and path effect set earlier
                // stay on the paint.
                Fill -> this.style = Paint.Style.FILL

                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = style.width
                    strokeMiter = style.miter
                    strokeJoin = toStrokeJoin(style.join)
                    strokeCap = toStrokeCap(style.cap)
                    // A Stroke without a path effect assigns null, clearing any effect already on
                    // the paint.
                    pathEffect =
                        style.pathEffect?.let { effect -> effect.asAndroidPathEffect() }
                }
            }
        }
    }
}
