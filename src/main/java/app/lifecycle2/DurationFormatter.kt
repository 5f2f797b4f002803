/*
 * Turns a video's millisecond duration into display text, or null when it is zero or negative.
 */
package app.lifecycle2

import android.content.Context
import app.content.model.VideoContentDto
import app.time.TimeFormatter
import com.sydarix.tvaplus.R

object DurationFormatter {
fun formatDuration(videoContent: VideoContentDto, context: Context?): String? = with(videoContent) {
    if (durationMillis <= 0) {
        return null
    }

    val duration = TimeFormatter.formatElapsed(durationMillis)

    // With no non-empty release year or no context, the bare formatted duration is returned.
    return (releaseYear?.takeIf { it.isNotEmpty() } ?: return duration).let { year ->
        context?.getString(R.string.video_detail_formatted_duration, duration)
    } ?: duration
}
}
