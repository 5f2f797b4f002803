/*
 * Holds the display strings for one stream summary row, and any of them may be null.
 */
package app.video.details

import annotations.Keep2

@Keep2
class VideoStreamSummaryModel(
        val title: String?,
        val caption: String?,
        val logoUrl: String?,
        val channelSource: String?
)
