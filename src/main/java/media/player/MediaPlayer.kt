/*
 * Defines a player that is configured by an optional id, plays a media list with an optional title
 * and shuffle status, and stops.
 */
package media.player

import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.player.ShufflePlayStatus

interface MediaPlayer {
    fun configurePlayer(playerId: String?, autoplay: Boolean = true)

    fun play(
        mediaList: List<PlayableMedia>,
        title: String? = null,
        status: ShufflePlayStatus = ShufflePlayStatus.NONE
    )

    fun stop(cancelTimer: Boolean = false)
}
