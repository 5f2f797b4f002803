/*
 * Resolves per-source summary background and text colors from resources whose names end with the
 * stream source, returning null when no such color exists.
 */
package live.stream

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat

// Color resources are looked up by name, suffixed with the stream source
@SuppressLint("DiscouragedApi")
fun getSummaryBackgroundColor(context: Context, source: String): Int? {
    return try {
        ContextCompat.getColor(
            context,
            context.resources.getIdentifier(
                "stream_video_summary_background_color_$source",
                "color",
                context.packageName
            )
        )
    } catch (e: Exception) {
        // getIdentifier returns 0 for an unknown name, so getColor throws and the caller receives
        // null instead of a default color.
        null
    }
}

@SuppressLint("DiscouragedApi")
fun getSummaryTextColor(context: Context, source: String): Int? {
    return try {
        ContextCompat.getColor(
            context,
            context.resources.getIdentifier(
                "stream_video_summary_text_color_$source",
                "color",
                context.packageName
            )
        )
    } catch (e: Exception) {
        // Same fallback as the background lookup.
        null
    }
}
