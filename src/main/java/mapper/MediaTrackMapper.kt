package mapper

import com.sydarix.qub.common.media.dto.PlayableMedia

/**
 * The tracks the player may queue: only the streamable ones when streamableOnly is set.
 */
fun toMediaTracks(tracks: List<PlayableMedia>, streamableOnly: Boolean): List<PlayableMedia> =
    if (streamableOnly) tracks.filter { it.streamable } else tracks
