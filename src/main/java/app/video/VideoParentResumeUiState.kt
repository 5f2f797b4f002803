/*
 * Immutable resume-button snapshot; progress and its label default to zero and empty.
 */
package app.video

import androidx.annotation.Keep as n_2

@n_2
data class VideoParentResumeUiState(
    val title: String,
    val buttonLabel: String,
    val slug: String,
    val sourceContentId: String,
    val progress: Int = 0,
    val progressLabel: String = "",
)
