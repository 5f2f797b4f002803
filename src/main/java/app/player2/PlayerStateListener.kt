/*
 * Callback that gets each player state change with its item, possibly null.
 */
package app.player2

import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.PlayerState

interface PlayerStateListener {
  fun onPlayerStateChanged(state: PlayerState, item: PlayableMedia?)
}
