/*
 * Contract for a queue of PlayableMedia that can be replaced, reordered, looped or repeated.
 */
package app.player2

import com.sydarix.qub.common.media.dto.PlayableMedia

interface PlaybackQueue {
  fun clearQueue()
  fun shuffle()

  fun setLoopRange(startTrack: Long, duration: Long)

  fun setPlaylist(playlist: List<PlayableMedia>)

  fun getQueueDuration(): Long

  fun setRepeatMode(repeatMode: Int)
}
