/*
 * Exposes the eight paints that drawing code reads, so a drawer can take them from EpgPaints or
 * another implementation.
 */
package app.epg2

import android.graphics.Paint
import android.text.TextPaint

interface PaintProvider {
    val headerPaint: Paint
    val timelinePaint: TextPaint
    val eventTitlePaint: TextPaint
    val eventSubtitlePaint: TextPaint
    val overlayPaint: Paint
    val markerPaint: Paint
    val plainPaint: Paint
    val rowFramePaint: Paint

}
