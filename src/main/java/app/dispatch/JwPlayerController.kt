/*
 * Adapts an attached player object to VideoPlayerController by forwarding each command and query
 * to it. Until attachPlayer supplies a player, every command is a no-op and the queries report
 * IDLE, not ready and not playing. Separately, play and pause report PLAY or PAUSE to the single
 * listener set through setPlaybackListener.
 */
package app.dispatch

import app.fullscreen2.FullscreenControl
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import com.sydarix.videoplayer.jwplayer.JWEventType
import event.bridge.EventListener2
import captions.CaptionTrackInfo
import app.player.model.PlayerConfig

class JwPlayerController : VideoPlayerController {
    /**
     * Changed only by attachPlayer; nothing here detaches it, so a second attach replaces the
     * first.
     */
    override var player: CaptionTrackInfo? = null
        private set
    private var listener: PlayerEventListener? = null

    private fun notifyListener(type: JWEventType) {
        listener?.onPlayerEvent(type)
    }

    override fun addEventListener(eventType: EventType, listener: EventListener2) {
        player?.addEventListener(eventType, listener)
    }

    /**
     * Drops only the playback listener; listeners added through addEventListener stay on the
     * player.
     */
    override fun clearCallback() {
        listener = null
    }

    override fun removeEventListener(eventType: EventType, listener: EventListener2) {
        player?.removeEventListener(eventType, listener)
    }

    override fun setFullscreenHandler(fullscreenHandler: FullscreenControl) {
        player?.attachPlayerView(fullscreenHandler)
    }

    override val state: PlayerState
        get() = player?.state ?: PlayerState.IDLE

    override fun setPlaybackListener( listener: PlayerEventListener) {
      this.listener=listener
    }

    override val isReady: Boolean
        get() = player?.isReady ?: false

    override fun setPlayerConfig(playerConfig: PlayerConfig) {
        player?.setPlaylistItem(playerConfig)
    }

    override fun setMuted(muted: Boolean) {
        player?.setMute(muted)
    }

    override val isPlaying: Boolean
        get() = player?.state == PlayerState.PLAYING

    /**
     * Both flags go to the player's setFullscreen in the same order.
     */
    override fun setControlFlags(controls: Boolean, fullscreen: Boolean) {
        player?.setFullscreen(controls, fullscreen)
    }

    override fun attachPlayer(player: CaptionTrackInfo) {
        this.player = player
    }

    override fun seekTo(position: Int) {
        player?.seek(position)
    }

    override fun setHideDelay(delay: Int) {
        player?.setHideDelay(delay)
    }

    override fun pause() {
        player?.pause()
        // The listener hears PAUSE even with no player attached, because the notification does not
        // depend on it.
        notifyListener(JWEventType.PAUSE)
    }

    override fun play() {
        player?.play()
        notifyListener(JWEventType.PLAY)
    }

    /**
     * Unlike play and pause, stop reports nothing to the playback listener.
     */
    override fun stop() {
        player?.stop()
    }
}
