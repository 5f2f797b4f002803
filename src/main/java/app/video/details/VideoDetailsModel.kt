/*
 * Holds the header's display strings. Any field may be null, and the holder then hides or blanks
 * that view.
 */
package app.video.details

import annotations.Keep2

@Keep2
class VideoDetailsModel(
    val activationDate: String?,
    val parentalRating: String?,
    val formatDuration: String?,
    val channelLogoUrl: String?,
    val genres: List<String>?,
    val title: String?,
    val videoParentTitle: String?,
    val expirationDate: String?,
    val description: String?
)
