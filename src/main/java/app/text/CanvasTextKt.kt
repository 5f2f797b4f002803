/*
 * Draws single-line text inside a rectangle on an Android Canvas, cut with an end ellipsis to fit
 * the width. Both text functions inset the rectangle by padding into the shared boundsRect,
 * measure into textBoundsRect and overwrite both on every call; drawing sits between save,
 * clipRect and restore.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import kotlin.math.max

private val boundsRect = Rect()
private val textBoundsRect = Rect()

fun Canvas.drawTitleWithSubtitle(rect: Rect, title: String, titlePaint: TextPaint, subtitle: String, subtitlePaint: TextPaint, minLeft: Int, padding: Int) {
    val bounds = boundsRect

    // The left edge is pushed to at least minLeft + padding; for example, rect.left 0, minLeft 50
    // and padding 8 give 58.
    bounds.left = max(rect.left + padding,minLeft + padding)
    bounds.right = rect.right - padding
    bounds.top = rect.top + padding
    bounds.bottom = rect.bottom - padding

    val displayTitle: String = TextUtils.ellipsize(title, titlePaint, bounds.width().toFloat(), TextUtils.TruncateAt.END).toString()
    val displaySubtitle =  TextUtils.ellipsize(subtitle, subtitlePaint, bounds.width().toFloat(), TextUtils.TruncateAt.END).toString()


    save()
    clipRect(bounds)
    val offset = 6f
    drawText(displayTitle, bounds.left.toFloat(), bounds.exactCenterY() - offset, titlePaint)
    // The height comes from the full subtitle; its baseline sits that height plus offset below
    // centre.
    subtitlePaint.getTextBounds(subtitle, 0, subtitle.length, textBoundsRect)
    drawText(displaySubtitle, bounds.left.toFloat(), bounds.exactCenterY() + textBoundsRect.height() + offset, subtitlePaint)
    restore()

}

fun Canvas.drawLine(x1: Int, y1: Int, x2: Int, y2: Int, paint: Paint) {
    drawLine(x1 * 1f, y1 * 1f, x2 * 1f, y2 * 1f, paint)
}

fun Canvas.drawCenteredText(text: String, rect: Rect, paint: TextPaint, centered: Boolean = false, minLeft: Int = 0, padding: Int = 0) {
    val bounds = boundsRect

    bounds.left = rect.left + padding
    val i2 = bounds.left
    bounds.right = rect.right - padding
    bounds.top = rect.top + padding
    bounds.bottom = rect.bottom - padding
    if (centered) {
        bounds.left = max(i2, minLeft + padding)
    }

    val displayText = TextUtils.ellipsize(text, paint, bounds.width().toFloat(), TextUtils.TruncateAt.END).toString()

    paint.getTextBounds(text, 0, text.length, textBoundsRect)

    save()
    clipRect(bounds)
    // Subtracting the text's vertical centre centres the glyphs; a centre of 100 and bounds -20..0
    // give a baseline of 110.
    drawText(displayText, bounds.left.toFloat(), bounds.centerY() - textBoundsRect.exactCenterY(), paint)
    restore()
}
