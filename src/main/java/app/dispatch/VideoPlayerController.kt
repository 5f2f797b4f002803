/*
 * Abstracts control of a video player, so callers can issue playback, mute, seek, control and
 * fullscreen commands and read state without holding the player. The player is supplied later
 * through attachPlayer. A separate playback listener receives whatever events the implementation
 * chooses to report.
 */
package app.dispatch

import app.fullscreen2.FullscreenControl
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import event.bridge.EventListener2
import captions.CaptionTrackInfo
import app.player.model.PlayerConfig

interface VideoPlayerController {
    fun setPlayerConfig(playerConfig: PlayerConfig)
    fun setMuted(muted: Boolean)
    fun seekTo(position: Int)
    fun setHideDelay(delay: Int)
    fun pause()
    fun play()
    fun stop()
    val state: PlayerState
    fun setControlFlags(controls: Boolean, fullscreen: Boolean)
    val isPlaying: Boolean
    val isReady: Boolean

    fun addEventListener(eventType: EventType, listener: EventListener2)

    fun removeEventListener(eventType: EventType, listener: EventListener2)
    val player: CaptionTrackInfo?
    fun attachPlayer(player: CaptionTrackInfo)
    fun setFullscreenHandler(fullscreenHandler: FullscreenControl)
    fun clearCallback()
    fun setPlaybackListener(listener: PlayerEventListener)
}
