/*
 * Builds each paint PaintProvider exposes once, in the constructor, from the given context's
 * dimension, colour and font resources. Each property is a val with an initializer, so every read
 * returns the same Paint object; code that changes one, say its color, changes it for all later
 * users too. Sizes come from getDimensionPixelSize, which gives whole pixels before the toFloat
 * conversion, and fonts are loaded through ResourcesCompat while the instance is built.
 */
package app.epg2

import androidx.core.content.res.ResourcesCompat

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint

import androidx.core.content.ContextCompat

import com.sydarix.tvaplus.R

class EpgPaints constructor(context: Context) : PaintProvider {

    /**
     * Anti-aliased so the glyph edges are smoothed; textSize is in pixels, as Paint expects.
     */
    override val headerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize =
            context.resources.getDimensionPixelSize(R.dimen.epg_header_text_size).toFloat()
        color = ContextCompat.getColor(context, R.color.epg_header_text_color)
        typeface = ResourcesCompat.getFont(context, R.font.barlow_800_extra_bold)
    }

    /**
     * TextPaint rather than Paint for the timeline and event texts, so these paints can also be
     * given to text layout classes that take a TextPaint.
     */
    override val timelinePaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize =
            context.resources.getDimensionPixelSize(R.dimen.epg_timeline_text_size).toFloat()
        color = ContextCompat.getColor(context, R.color.epg_timeline_text_color)
        typeface = ResourcesCompat.getFont(context, R.font.barlow_400_regular)
    }

    override val eventTitlePaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.epg_event_text_color)
        typeface = ResourcesCompat.getFont(context, R.font.barlow_700_bold)
        textSize =
            context.resources.getDimensionPixelSize(R.dimen.epg_event_text_size_title).toFloat()
    }
    override val eventSubtitlePaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.epg_event_text_color)
        typeface = ResourcesCompat.getFont(context, R.font.barlow_400_regular)
        textSize =
            context.resources.getDimensionPixelSize(R.dimen.epg_event_text_size_subtitle)
                .toFloat()
    }

    /**
     * Overlay and marker read separate colour resources; the marker's 2 px strokeWidth only
     * affects lines and strokes drawn with it.
     */
    override val overlayPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.epg_overlay_color)
    }

    override val markerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.epg_overlay_color_marker)
        strokeWidth = 2f
    }

    /**
     * Left at Paint defaults (black, fill style, no anti-aliasing).
     */
    override val plainPaint: Paint = Paint()

    /**
     * STROKE style outlines shapes drawn with it instead of filling them; unlike the text paints,
     * it is built without ANTI_ALIAS_FLAG.
     */
    override val rowFramePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimensionPixelSize(R.dimen.epg_row_frame_width).toFloat()
        color = ContextCompat.getColor(context, R.color.epg_row_frame_color)
    }
}
