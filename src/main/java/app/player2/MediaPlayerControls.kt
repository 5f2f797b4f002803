/*
 * Contract for playback controls that state which PlayerMediaType they support, take a non-null
 * current media, drive playback and report to PlayerStateListeners.
 */
package app.player2

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.PlayableMedia

interface MediaPlayerControls {
  fun getDuration(): Long?
  fun release()
  fun getPosition(): Long?
  fun setCurrentMedia(media: PlayableMedia)
  fun setPosition(position: Long)
  fun isSupported(playerMediaType: PlayerMediaType): Boolean
  fun addPlayerStateListener(listener: PlayerStateListener)
  fun isPlaying(): Boolean
  fun pause()
  fun play()
  fun seekTo(position: Long)
  fun stop(force: Boolean)
}
