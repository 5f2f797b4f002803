/*
 * Immutable snapshot of a play queue, the current index, duration and position; @Keep stops code
 * shrinking from removing it.
 */
package com.sydarix.qub.common.media.player

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.PlayableMedia

@Keep
data class PlayerState(
    val queue: List<PlayableMedia>,
    val currentIndex: Int,
    val duration: Long,
    val position: Long,
)
