/*
 * Turns controller playback events into PlayerState notifications for a single listener. PLAY,
 * PAUSE and SETUP are mapped, and any other event becomes ERROR. Every event is passed on, even
 * when the state does not change. setCurrentMedia registers this object as the controller's
 * playback listener. For the same media it first emits RECONFIGURED_CURRENT_MEDIA, and in every
 * case it ends by emitting PLAYING itself rather than waiting for the controller.
 */
package app.player

import app.dispatch.PlayerEventListener
import app.dispatch.VideoPlayerController
import app.player2.MediaPlayer
import app.player2.PlayerStateListener
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.videoplayer.jwplayer.JWEventType

class JWVideoPlayer(
    private val jwVideoPlayerService: VideoPlayerController,
) : MediaPlayer, PlayerEventListener {

    /**
     * There is only one listener; addPlayerStateListener replaces it.
     */
    private var listener: PlayerStateListener? = null

    private var pendingAutoplay = true

    private var currentVideo: VideoStreamDto? = null

    private val seekable: Boolean = true

    private var prevPlayerState: PlayerState? = PlayerState.ERROR

    override fun setCurrentMedia(uuid: PlayableMedia?) {
        // A null media against a null current video counts as the same media.
        val newMediaUuid: Boolean = uuid?.uuid != currentVideo?.uuid
        attachListener()

        if (newMediaUuid) {
            setVideo(uuid)
        } else {
            refreshMedia()
        }
        onPlayerEvent(JWEventType.PLAY)
    }

    private fun setVideo(media: PlayableMedia?) {
        // Media that is not a VideoStreamDto leaves currentVideo null, so a later call with that
        // same media still counts as new when its uuid is non-null.
        currentVideo = media as? VideoStreamDto
    }
    private fun refreshMedia() {
        setupPlayer()
    }

    private fun releaseService() {
        jwVideoPlayerService.clearCallback()
    }

    private fun attachListener() {
        jwVideoPlayerService.setPlaybackListener(this)
    }

    override fun setPosition(position: Long) {
        super.setPosition(position)
    }

    fun setupPlayer() {
        // This is public, so callers can push RECONFIGURED_CURRENT_MEDIA to the listener without
        // changing the media.
        onPlayerEvent(JWEventType.SETUP)
    }
    override fun getCurrentPosition(): Long? = null

    override fun getDuration(): Long? = null

    override fun getPlayerType(): PlayerMediaType = PlayerMediaType.VIDEO_STREAM

    override fun getType(): String = "JWVideoPlayer"

    override fun getTypology(): TypologyEnum = TypologyEnum.VIDEO_STREAM

    override fun isCasting(): Boolean = true


    override fun addPlayerStateListener(listener: PlayerStateListener) {
        this.listener = listener
    }

    override fun isPlaying(): Boolean = jwVideoPlayerService.isPlaying

    override fun isReady(): Boolean = seekable

    override fun setMuted(muted: Boolean) {
        pendingAutoplay = muted
    }

    override fun pause() {
        jwVideoPlayerService.pause()
    }

    override fun play() {
        jwVideoPlayerService.play()
    }

    override fun seekTo(position: Long) {
    }

    override fun stop(force: Boolean) {
        // Playback is stopped before the callback is cleared, and both run whatever the value of
        // force.
        jwVideoPlayerService.stop()
        releaseService()
    }

    override fun release() {
    }

    companion object {}

    override fun onPlayerEvent(type: JWEventType?) {
        // Nothing is compared against the previous state, so two PAUSE events give two PAUSED
        // notifications.
        listener?.onPlayerStateChanged(mapEventToState(type), currentVideo)
    }

    private fun mapEventToState(type: JWEventType?): PlayerState {
        return (when (type) {
            JWEventType.PLAY -> {
                PlayerState.PLAYING
            }

            JWEventType.PAUSE -> {
                PlayerState.PAUSED
            }

            JWEventType.SETUP -> {
                PlayerState.RECONFIGURED_CURRENT_MEDIA
            }

            else -> {
                PlayerState.ERROR
            }
        }).also {
            prevPlayerState = it
        }
    }
}
