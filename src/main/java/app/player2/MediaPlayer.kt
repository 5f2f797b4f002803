/*
 * Contract for one player that holds a single current PlayableMedia (null allowed), reports its
 * position, duration, type and state, and informs registered PlayerStateListeners of changes.
 */
package app.player2

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.TypologyEnum

interface MediaPlayer {
  fun release()
  fun setCurrentMedia(media: PlayableMedia?)
  /**
   * Empty default body, so an implementation that does not override it ignores the call.
   */
  fun setPosition(position: Long) {}
  fun getCurrentPosition(): Long?
  fun getPlayerType(): PlayerMediaType
  fun getType(): String?
  fun getTypology(): TypologyEnum
  fun getDuration(): Long?
  fun addPlayerStateListener(listener: PlayerStateListener)
  fun isPlaying(): Boolean
  fun isReady(): Boolean
  fun setMuted(muted: Boolean)
  fun isCasting(): Boolean
  fun pause()
  fun play()
  fun seekTo(position: Long)
  fun stop(force: Boolean)
}
