/*
 * Draws a drawable resource inline in text, centred on the middle of the line instead of resting
 * on the baseline. getSize reshapes the line's font metrics so ascent and descent straddle the
 * drawable. draw moves the canvas so the drawable's centre sits halfway between the line's top and
 * bottom. Both methods load the drawable through loadDrawable, which keeps ImageSpan's drawable
 * behind a weak reference.
 */
package app.multicontent.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference
import kotlin.math.max

class CenteredDrawableSpan(context: Context, drawableRes: Int) :
    ImageSpan(context, drawableRes) {
    private var cachedDrawable: WeakReference<Drawable>? = null

    /**
     * Reuses the cached drawable while it is still reachable; otherwise it reads ImageSpan's
     * drawable again and caches that one.
     */
    private fun loadDrawable(): Drawable? =
        cachedDrawable?.get() ?: drawable.also {
            cachedDrawable = WeakReference(it)
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val drawable = loadDrawable()
        canvas.save()
        // Calc y-position
        val transY = (bottom + top) / 2 - (drawable?.bounds?.height() ?: 0) / 2
        // With top 0, bottom 40 and a 20px-high drawable, transY is 20 - 10 = 10, so the drawable
        // spans 10..30. A null drawable counts as height 0, and nothing is drawn.
        canvas.translate(x, transY.toFloat())
        drawable?.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // The !! throws if no drawable can be loaded, so getSize fails where draw would only skip.
        val drawable = loadDrawable()!!
        val bounds = drawable.bounds
        // Spread the line metrics around the drawable's vertical centre
        paint.fontMetricsInt.also {
            // For a 20px-high drawable and a font ascent of -16, ascent becomes -10 + -8 = -18 and
            // descent becomes max(0, 10 - 8) = 2.
            fm?.ascent = -bounds.height() / 2 + it.ascent / 2
            fm?.descent = max(0, bounds.height() / 2 + it.ascent / 2)
            fm?.top = fm?.ascent ?: 0
            fm?.bottom = fm?.descent ?: 0
        }
        // The advance width is the right edge of the bounds.
        return bounds.right
    }
}
